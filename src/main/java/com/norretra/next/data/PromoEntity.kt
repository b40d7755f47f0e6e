/*
 * Holds a tariff and its invite list, with an id that defaults to 1 when none is given.
 */
package com.norretra.next.data

data class PromoEntity(
    val tariff: String,
    val codes: List<RestInvite>,
    val id: Int = 1
)
