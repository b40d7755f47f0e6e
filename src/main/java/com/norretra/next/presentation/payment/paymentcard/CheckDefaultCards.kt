/*
 * Writes into a shared boolean ref whether any received card is marked default.
 */
package com.norretra.next.presentation.payment.paymentcard

import kotlin.jvm.internal.Ref

class CheckDefaultCards(private val hasDefault:Ref.BooleanRef) : (List<CardData>) -> Unit {

    override fun invoke(cards: List<CardData>) {
        // An empty list gives false.
        hasDefault.element = cards.firstOrNull { it.default } != null
    }

}
