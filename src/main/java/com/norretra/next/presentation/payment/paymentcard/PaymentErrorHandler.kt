/*
 * Passes a payment error to the view model's onError, then stores it in state as
 * replenishBalanceState's Resource.Error.
 */
package com.norretra.next.presentation.payment.paymentcard

import com.norretra.next.framework.data.Resource

class PaymentErrorHandler(val viewModel: PaymentCardViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.onError(error)

        viewModel.updateState {
            viewModel.state.copy(replenishBalanceState = Resource.Error(error))
        }
    }
}
