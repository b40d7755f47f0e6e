/*
 * Carries an optional zone and country, both nullable strings.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternetPerMbReq(val zone: String?, val country: String?)
