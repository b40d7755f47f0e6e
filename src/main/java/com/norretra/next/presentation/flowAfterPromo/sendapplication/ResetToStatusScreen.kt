/*
 * Resets navigation to the result status screen in NEW status, saying the application was sent for
 * the given phone.
 */
package com.norretra.next.presentation.flowAfterPromo.sendapplication

import com.norretra.next.R
import com.norretra.next.presentation.FlowResultStatusScreen
import com.norretra.next.presentation.common.getStringApp
import com.norretra.next.presentation.flowAfterPromo.resultstatus.FlowScreenStatus
import me.aartikov.alligator.AndroidNavigator

internal class ResetToStatusScreen(private val phone: String) : (AndroidNavigator) -> Unit {

    override fun invoke(navigator: AndroidNavigator) {
        // The screen has no action buttons and shows the phone in its toolbar.
        navigator.reset(FlowResultStatusScreen(status = FlowScreenStatus.NEW,
            title = getStringApp(R.string.applicationSent),
            description = getStringApp(R.string.success_request_invite_description, phone),
            actionBtns = listOf(),
            toolbarInfo = phone))
    }

}
