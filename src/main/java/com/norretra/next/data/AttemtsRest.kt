/*
 * Holds the maximum and current attempt counts, both required, read from snake_case JSON keys.
 */
package com.norretra.next.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttemtsRest(
    @Json(name = "max_attempts") val maxAttempts: Int,
    @Json(name = "current_attempt") val currentAttempt: Int
)
