/*
 * Maps the JSON keys application and invite_application onto status and invApplication, both
 * nullable.
 */
package com.norretra.next.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppStatusDelivery(
        @Json(name = "application") val status: AppStatus?,
        @Json(name = "invite_application") val invApplication: AppTrackingData?
)
