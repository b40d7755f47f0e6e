/*
 * Holds the payment receipt switch and the email address, with an id that defaults to 1.
 */
package com.norretra.next.data

data class ReceiptOfPaymentEntity(
    val isOn: Boolean,
    val mail: String,
    val id: Int = 1
)
