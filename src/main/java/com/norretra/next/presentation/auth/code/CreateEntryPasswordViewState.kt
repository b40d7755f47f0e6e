/*
 * Holds the screen's PIN-setup status, which stays Loading until the screen arguments provide it.
 */
package com.norretra.next.presentation.auth.code

import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.settings.changepassword.ChangePasswordStatus

data class CreateEntryPasswordViewState (
    val data: Resource<ChangePasswordStatus> = Resource.Loading
)
