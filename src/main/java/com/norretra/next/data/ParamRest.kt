/*
 * Holds one named parameter with a default for every field; its text form joins value and unit, so
 * "5" and "GB" give "5 GB".
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParamRest(
    val name: String = "",
    var value: String = "",
    val currency: String? = "",
    val unit: String? = "",
    val order: Int = 1,
    val type: Int? = null
) {
    override fun toString() = "$value $unit"
}
