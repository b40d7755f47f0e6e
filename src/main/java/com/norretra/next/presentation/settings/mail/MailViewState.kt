/*
 * Screen state: settings data starts Loading, and save status starts Empty.
 */
package com.norretra.next.presentation.settings.mail

import com.norretra.next.framework.data.Resource
import kotlin.Unit

data class MailViewState(
        val data: Resource<MailData> = Resource.Loading,
        val savingMailState: Resource<Unit> = Resource.Empty
)
