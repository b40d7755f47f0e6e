/*
 * Pairs a list of RoamingRes.CountryWithPrice entries with an integer id.
 */
package com.norretra.next.data

data class CountryWithPriceEntity(val countriesWithPrice: List<RoamingRes.CountryWithPrice>, val id: Int)
