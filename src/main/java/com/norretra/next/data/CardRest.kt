/*
 * Holds a card list and auto-payment data read from the "cards" and "auto_payments" JSON keys.
 */
package com.norretra.next.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardRest(val cards: List<Card>, @Json(name = "auto_payments") val autoPayments: AutoPaymentHolder)
