/*
 * Holds the four card fields, with the expiry kept as a Long.
 */
package com.norretra.next.presentation.payment.addcard

data class AddCardData(
    val cardNumber: String,
    val holderName: String,
    val expiresDate: Long,
    val cvv: String
)
