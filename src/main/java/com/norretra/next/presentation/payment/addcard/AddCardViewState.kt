/*
 * UI state holding the detected card type, NONE by default.
 */
package com.norretra.next.presentation.payment.addcard

data class AddCardViewState(
        val cardType: CardType = CardType.NONE
)
