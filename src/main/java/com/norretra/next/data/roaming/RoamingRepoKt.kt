/*
 * Converts the roaming response into the stored entity by giving each zone per-megabyte data
 * looked up by id in the response's country list. It also reorders that list so countries with
 * active per-megabyte come last.
 */
@file:JvmName("RoamingRepoKt")

package com.norretra.next.data.roaming

import com.norretra.next.data.RoamingEntity
import com.norretra.next.data.RoamingRes
import com.norretra.next.framework.toPrice

/**
 * A Boolean key sorts false before true, and sortedBy is stable, so inactive or unknown countries
 * keep their relative order ahead of the active ones.
 */
fun RoamingRes.map() = RoamingEntity(
    zones = zones.map { mapZone(it, countries) },
    countries = countries.sortedBy { it.perMegabyte?.active == true },
    current = current
)

// Fills the per-megabyte state and price of the zone's countries in place and picks the lowest price
fun mapZone(zone: RoamingRes.Zone, countries: List<RoamingRes.Country>): RoamingRes.Zone {
    // Stays null when no price converts, and the returned zone then carries a null minimum.
    var minPrice: Float? = null
    val zoneCountries = zone.countries
    zoneCountries.forEach { zoneCountry ->
        val country = countries.firstOrNull { it.id == zoneCountry.id }
        zoneCountry.apply {
            permegabyteEnabled = country?.perMegabyte?.active == true
            price = country?.perMegabyte?.price.orEmpty()
            // Prices for which toPrice gives null are skipped; for example, 3.5, 2.0 and 4.0 leave
            // minPrice at 2.0.
            price.toPrice()?.let {
                if (minPrice == null || it < minPrice!!) {
                    minPrice = it
                }
            }
        }
    }
    // The copy holds the same country objects changed above, so the input zone sees those changes
    // too.
    return zone.copy(countries = zoneCountries, minPricePerMb = minPrice)
}
