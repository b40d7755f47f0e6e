/*
 * Holds the receipt switch and the email address exactly as they are named in JSON.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptOfPaymentRest(
    val isOn: Boolean,
    val mail: String
)
