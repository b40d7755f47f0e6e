/*
 * Holds one delivery's address and date as non-null strings plus an integer time_range, each field
 * tied to a JSON key of the same name.
 */
package com.norretra.next.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Delivery(
    @Json(name = "city")val city: String,
    @Json(name = "street")val street: String,
    @Json(name = "housing")val housing: String,
    @Json(name = "block") val block: String,
    @Json(name = "apartment") val apartment: String,
    @Json(name = "date") val date: String,
    @Json(name = "time_range") val time_range: Int,
)
