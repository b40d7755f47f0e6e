/*
 * Holds a list of cards and auto-payment data together, with a mutable id that defaults to 1.
 */
package com.norretra.next.data

data class CardAutoEntity(
    val cards: List<Card>,
    val autoPayments: AutoPaymentHolder,
    var id: Int = 1
)
