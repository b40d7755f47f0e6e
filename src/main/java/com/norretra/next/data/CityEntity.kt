/*
 * Wraps a list of cities with an id that defaults to 1.
 */
package com.norretra.next.data

data class CityEntity(val cities: List<CityRest>, val id: Int = 1)
