/*
 * Holds package base and remaining amounts with a unit; renewal_within is optional.
 */
package com.norretra.next.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternetPackage(
		val base: Float,
		val remain: Float,
		val unit: String,
		@Json(name = "renewal_within") val renewalWithin: String?
)
