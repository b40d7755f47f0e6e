/*
 * Holds the list of PackageZone items read from a JSON object under the zones key.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackagesRoaming(
    val zones: List<PackageZone>,
)
