/*
 * Holds a filter's name, code and icon, plus an icon_detail that may be null.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterRest(
    val name: String,
    val code: String,
    val icon: String,
    val icon_detail: String?
)
