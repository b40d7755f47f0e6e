/*
 * Holds optional package and per-megabyte internet data, mapped from snake_case JSON keys.
 */
package com.norretra.next.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Internet(
		@Json(name = "package") val internetPackage: InternetPackage?,
		@Json(name = "per_megabyte") val perMegabyte: PerMegabyte?
)
