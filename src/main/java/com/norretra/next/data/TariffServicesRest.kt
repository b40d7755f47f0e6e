/*
 * Holds the tariff and service lists decoded together from one JSON object.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TariffServicesRest(
    val tariffs: List<TariffRest>,
    val services: List<ServiceRest>
)
