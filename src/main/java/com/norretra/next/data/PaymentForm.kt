/*
 * Holds a payment form's numeric id and url, read from JSON by Moshi.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentForm(
    val id: Int,
    val url: String,
)
