/*
 * Handles a card-removal attempt, given the current card list, and runs all UI work through the
 * view model's uiActions on the fragment's activity.
 */
package com.norretra.next.presentation.payment.paymentcard

import android.widget.Toast
import com.norretra.next.R
import org.jetbrains.anko.alert

private class RemoveCardHandler(
    private val viewModel: PaymentCardViewModel,
    private val cardData: CardData
) : (List<CardData>) -> Unit {
    override fun invoke(cards: List<CardData>) {
        // With exactly one card, a confirmation dialog calls removeCardRequest for cardData on
        // yes. Any other list size, including zero, only shows the default-card error toast and
        // removes nothing.
        if (cards.size == 1) viewModel.uiActions.execute {
            with(it.requireActivity()) {
                alert(R.string.want_delete_card_warning, null) {
                    positiveButton(android.R.string.yes) { viewModel.removeCardRequest(cardData) }
                    negativeButton(android.R.string.cancel) {}
                }.show()
            }
        } else viewModel.uiActions.execute {
            with(it.requireActivity()) {
                Toast.makeText(this, R.string.select_default_card_error, Toast.LENGTH_SHORT).show()
                Unit
            }
        }
    }
}
