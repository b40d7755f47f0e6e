/*
 * Returns a list callback that sets isDefault from the card matching card's extId, leaving it
 * unchanged when none matches.
 */
package com.norretra.next.presentation.payment.paymentcard

import kotlin.jvm.internal.Ref

internal fun PaymentCardViewModel.isDefaultLookup(card: CardData, isDefault: Ref.BooleanRef) = { cards: List<CardData> ->
  cards.find { it.extId == card.extId }?.let {
    isDefault.element = it.default
  }
}
