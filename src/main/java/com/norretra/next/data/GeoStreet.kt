/*
 * Holds a street name with optional house and housing values, both null by default.
 */
package com.norretra.next.data

data class GeoStreet(
    val street: String,
    val house: String? = null,
    val housing: String? = null
)
