/*
 * Returns a message callback: an empty message switches the card's default state directly, and any
 * other message is shown in the fragment's accept dialog for that card.
 */
package com.norretra.next.presentation.payment.paymentcard

internal fun PaymentCardViewModel.makeCardDefault(cardData: CardData) = { paymentMessage: String ->
  if (paymentMessage.isEmpty()) switchDefaultState(cardData)
  else uiActions.execute { (it as PaymentCardFragment).showAcceptDialog(paymentMessage, cardData) }
}
