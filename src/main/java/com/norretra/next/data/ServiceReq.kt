/*
 * Request body carrying a single service code, with its Moshi JSON adapter generated.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceReq(
  val code: String,
)
