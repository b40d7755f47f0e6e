package com.norretra.next.data

import com.squareup.moshi.JsonClass

/**
 * Represents the result of an invite attempt.
 *
 * @property summary A summary message describing the result of the invite operation.
 */
@JsonClass(generateAdapter = true)
data class InviteResult(
    val summary: String? = ""
)
