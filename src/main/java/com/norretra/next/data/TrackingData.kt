/*
 * Holds optional status, application id and invite tracking data, each allowed to be absent.
 */
package com.norretra.next.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingData(
    val status: Int?,
    @Json(name = "application") val applicationId: String?,
    @Json(name = "invite_application") val invApplication: AppTrackingData?
)
