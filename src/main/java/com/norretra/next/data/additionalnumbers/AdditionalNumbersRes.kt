/*
 * Network response for one additional number; the name arrives under the "additional_name" JSON
 * key.
 */
package com.norretra.next.data.additionalnumbers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalNumbersRes(
    @Json(name = "additional_name") val additionalName: String,
    val phone: String,
    val token: String
)
