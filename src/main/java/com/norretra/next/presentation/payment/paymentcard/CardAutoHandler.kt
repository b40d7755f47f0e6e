/*
 * Updates the view model's state with the view model's own mapping of a received CardAutoEntity,
 * reached through the init handler.
 */
package com.norretra.next.presentation.payment.paymentcard

import com.norretra.next.data.CardAutoEntity

class CardAutoHandler(private val handler: CardInitHandler) : (CardAutoEntity) -> Unit {

    override fun invoke(entity: CardAutoEntity) {

        handler.viewModel.updateState {
            handler.viewModel.map(entity)
        }
    }
}
