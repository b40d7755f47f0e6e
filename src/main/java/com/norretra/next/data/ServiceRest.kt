/*
 * Holds one service's name, code, sort order, description, active flag and status, all required
 * and non-null.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceRest(
    val name: String,
    val code: String,
    val order: Int,
    val description: String,
    val active: Boolean,
    val status: ServiceStatus
)
