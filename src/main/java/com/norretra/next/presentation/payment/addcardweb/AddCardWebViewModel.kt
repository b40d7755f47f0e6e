/*
 * Runs the web page that adds a payment card. On creation it copies the screen argument into
 * state. It then checks each redirect URL the web view reports: a success redirect opens a success
 * screen, a fail redirect goes back, and any other URL becomes the current url. A "scan" message
 * posted from the page opens the card scanner instead.
 */
package com.norretra.next.presentation.payment.addcardweb

import com.norretra.next.R
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.AddCardWebScreen
import com.norretra.next.presentation.PaymentCardScreen
import com.norretra.next.presentation.ScanCardScreen
import com.norretra.next.presentation.SuccessErrorScreen
import com.norretra.next.presentation.common.ResourcesManager
import com.norretra.next.presentation.common.successerror.ActionBtn
import com.norretra.next.presentation.common.successerror.Direction
import com.norretra.next.presentation.common.successerror.ScreenStatus

import javax.inject.Inject

import me.aartikov.alligator.AndroidNavigator

class AddCardWebViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator,
    private val resourceManager: ResourcesManager
) : BaseViewModel<AddCardWebViewState>(AddCardWebViewState()) {

    init {
        // The argument fills all three state fields at once, so urlRes moves from Empty to Success
        // with the first page to load.
        getArg<AddCardWebScreen> {
            updateState { copy(urlRes = Resource.Success(it.url), applicationId = it.appId, withNewCard = it.withNewCards) }
        }
    }

    // Returns true when the redirect is handled here and the web view must not load it
    fun onRedirect(url : String) : Boolean {
        return when {
            url.indexOf("simtelecom://payment/success") == 0 -> {
                openPaymentSuccessScreen()
                true
            }
            url.indexOf("simtelecom://payment/fail") == 0 -> {
                navigate { goBack() }
                true
            }
            else -> {
                // Each page that is not a result replaces urlRes; returning false lets the web
                // view load it itself.
                updateState { copy(urlRes = Resource.Success(url)) }
                false
            }
        }
    }

    private fun openPaymentSuccessScreen() {
        navigate {
            // The one button uses Direction.RESET toward PaymentCardScreen(false) instead of a
            // plain back step.
            goForward(SuccessErrorScreen(
                screenStatus = ScreenStatus.SUCCESS,
                title = resourceManager.getStringApp(R.string.payment_processing),
                description = resourceManager.getStringApp(R.string.processing_payment_msg),
                actionBtn = listOf(ActionBtn(
                    title = resourceManager.getStringApp(R.string.continue_work),
                    direction = Direction.RESET,
                    screen = PaymentCardScreen(false)
                ))
            ))
        }
    }

    fun onMessagePosted(message : String) {
        // Only the exact text "scan" acts, and every other message is ignored.
        if (message == "scan")
            navigate { goForward(ScanCardScreen()) }
    }
}
