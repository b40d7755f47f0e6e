/*
 * Holds a tracking status code and an optional application id, which Moshi reads from the JSON key
 * application.
 */
package com.norretra.next.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppTrackingData(
    val status: Int,
    @Json(name = "application") val applicationId: String?
)
