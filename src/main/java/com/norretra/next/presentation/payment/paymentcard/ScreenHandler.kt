/*
 * Applies a PaymentCardScreen to the view model: its canGoBack flag goes into state, and its price
 * and message go to resolveMessageAndPrice.
 */
package com.norretra.next.presentation.payment.paymentcard

import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.PaymentCardScreen

class ScreenHandler(val viewModel: PaymentCardViewModel) : (PaymentCardScreen) -> Unit {

    override fun invoke(screen: PaymentCardScreen) {

        viewModel.updateState {
            viewModel.state.copy(canGoBackRes = Resource.Success(screen.canGoBack))
        }

        // A null price is passed on as 0.
        viewModel.resolveMessageAndPrice(screen.price ?: 0, screen.message)
    }

}
