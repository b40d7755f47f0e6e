package com.norretra.next.data

/**
 * id defaults to 1, so entities built without an id share that value.
 */
data class RoamingEntity(
    val zones: List<RoamingRes.Zone>,
    val countries: List<RoamingRes.Country>,
    val current: RoamingRes.Current?,
    val id: Int = 1,
)
