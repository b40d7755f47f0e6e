/*
 * Describes a saved card, identified by a token, for Moshi to read from JSON. Snake_case JSON keys
 * map to camelCase properties through @Json, and payment system and bank are optional.
 */
package com.norretra.next.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Card(val token: String,
                @Json(name = "can_delete")
                val canDelete: Int,
                val default: Boolean,
                @Json(name = "ext_id")
                val extId: String?,
                @Json(name = "payment_system")
                val paymentSystem: PaymentSystem?,
                val bank: Bank?
)
