/*
 * Pairs a numeric id with a range string; the adapter requires both when parsing.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppRange(
        val id: Int,
        val range: String
)
