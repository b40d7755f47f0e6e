/*
 * Holds a file URL and its type, which defaults to "vector".
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileUrlRest(
    val url: String,
    val type: String = "vector"
)
