/*
 * Carries the same zone list along with an integer id that defaults to 1.
 */
package com.norretra.next.data

data class PackagesRoamingEntity(
    val zones: List<PackageZone>,
    val id: Int = 1,
)
