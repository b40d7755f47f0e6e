/*
 * When run, navigates forward to a success screen titled with the paid-success string and an empty
 * description. The screen's only button, labelled with the continue-work string, uses
 * Direction.RESET with PaymentCardScreen(false) as its target. Because it is an RxJava Action, it
 * can be passed wherever a completion callback is expected.
 */
package com.norretra.next.presentation.payment.paymentcard

import com.norretra.next.R
import com.norretra.next.presentation.PaymentCardScreen
import com.norretra.next.presentation.SuccessErrorScreen
import com.norretra.next.presentation.common.successerror.ActionBtn
import com.norretra.next.presentation.common.successerror.Direction
import com.norretra.next.presentation.common.successerror.ScreenStatus
import io.reactivex.functions.Action

private class SendGoogleDataAction(
    private val viewModel: PaymentCardViewModel
) : Action {
    override fun run() { viewModel.navigate {
        goForward(
            SuccessErrorScreen(
                screenStatus = ScreenStatus.SUCCESS,
                title = viewModel.resourceManager.getStringApp(
                    R.string.paid_success_title
                ),
                description = "",
                actionBtn = listOf(
                    ActionBtn(
                        title = viewModel.resourceManager.getStringApp(
                            R.string.continue_work
                        ),
                        direction = Direction.RESET,
                        screen = PaymentCardScreen(false)
                    )
                )
            )
        )
    } }
}
