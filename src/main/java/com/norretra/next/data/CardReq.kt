/*
 * Holds a card number, a holder name, an expiry stored as a Long and a CVV, all serialized to
 * JSON.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardReq(
    val cardNumber: String,
    val holderName: String,
    val expiresAt: Long,
    val CVV: String
)
