package com.norretra.next.presentation.dashboard

import com.norretra.next.data.Country
import com.norretra.next.data.Internet

/**
 * The roaming block of the dashboard; products are the home-region packages of the country's tariff.
 */
data class RoamData(
    val currency: String,
    val country: Country,
    val internet: Internet,
    val calls: String?,
    val sms: String?,
    val products: List<ProductData>
)
