/*
 * Carries an integer status and an optional DeliveryStatusInfo block.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppStatus(
        val status: Int,
        val delivery: DeliveryStatusInfo?
)
