/*
 * Request body that carries a new name for an additional phone number.
 */
package com.norretra.next.data.additionalnumbers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalNumberReq(@Json(name = "additional_name") val additionalName: String)
