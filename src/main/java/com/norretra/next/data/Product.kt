/*
 * Describes a product for Moshi JSON parsing and maps the snake_case keys speed_type and
 * period_type; only those two fields accept null.
 */
package com.norretra.next.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Product(
    val name: String,
    val code: String,
    val value: String,
    @Json(name = "speed_type")
    val speedType: Int?,
    @Json(name = "period_type")
    val periodType: PackagePeriodType?,
    val type: String,
    val unit: String,
    val period: String,
)
