/*
 * A message with an id, text and type; the annotation asks Moshi to generate its adapter.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageRest
    (
        val id: Int,
        val text: String,
        val type: String
)
