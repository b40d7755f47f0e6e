/*
 * Holds one API error entry whose string form is only its text, leaving out level and extra.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrors(
        val level: Int,
        val text: String,
        val extra: Map<String, String>?
) {
    override fun toString(): String = text
}
