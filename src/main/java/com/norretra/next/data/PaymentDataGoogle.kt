/*
 * Pairs an integer amount with a payment token that is carried under the JSON key payment_token.
 */
package com.norretra.next.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDataGoogle(
    val amount: Int,
    @Json(name = "payment_token") val paymentToken: String,
)
