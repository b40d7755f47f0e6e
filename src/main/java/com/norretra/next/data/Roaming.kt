package com.norretra.next.data

import com.squareup.moshi.JsonClass

/**
 * All four fields are required and non-null when parsed by RoamingJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class Roaming(
    val country: Country,
    val internet: Internet,
    val calls: String,
    val sms: String
)
