/*
 * Holds a tariff and its invite list as read from JSON, where the list arrives under the key
 * "invites".
 */
package com.norretra.next.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoRest(
    val tariff: String,
    @Json(name = "invites")
    val codes: List<RestInvite>
)
