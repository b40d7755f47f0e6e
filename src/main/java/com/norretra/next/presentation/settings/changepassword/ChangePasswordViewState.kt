/*
 * Holds the current PIN step, Loading until arguments arrive, and flags for turning protection
 * off.
 */
package com.norretra.next.presentation.settings.changepassword

import com.norretra.next.framework.data.Resource

data class ChangePasswordViewState(
        val data: Resource<ChangePasswordStatus> = Resource.Loading,
        val verificationMode: Boolean = false,
        val shouldDisableAuth: Boolean = false
)
