/*
 * Carries a phone number with an optional code and client_id for JSON exchange.
 */
package com.norretra.next.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthRest(
    val phone: String,
    val code: String? = null,
    @Json(name = "client_id") val clientId: String? = null
)
