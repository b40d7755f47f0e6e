/*
 * Holds one city name, read from a JSON "name" field that must be present.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CityRest(val name: String)
