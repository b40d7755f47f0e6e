/*
 * A JSON-mapped invite record with a required code and status, and an optional, mutable phone.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestInvite(
    val code: String,
    val status: Int,
    var phone: String?
)
