/*
 * Holds a token with its maximum and current attempt counts, mapped from snake_case JSON keys.
 */
package com.norretra.next.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenRest(
    val token: String,
    @Json(name = "max_attempts") val maxAttempts: Int,
    @Json(name = "current_attempt") val currentAttempt: Int
)
