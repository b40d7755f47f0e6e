package com.norretra.next.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a join application.
 *
 * @property name The name given in the application.
 * @property delivery The delivery details of the application.
 */
@JsonClass(generateAdapter = true)
data class JoinApplication(
    @Json(name = "name") val name: String,
    @Json(name = "delivery") val delivery: Delivery
)
