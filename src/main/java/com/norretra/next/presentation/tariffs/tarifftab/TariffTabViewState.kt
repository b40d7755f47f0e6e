/*
 * Holds the tariff tab's screen state; both resources start as Loading until results arrive, and
 * tariffState stays mutable.
 */
package com.norretra.next.presentation.tariffs.tarifftab

import com.norretra.next.data.RoamingRes
import com.norretra.next.framework.data.Resource

data class TariffTabViewState(
    val data:  Resource<TariffResult> = Resource.Loading,
    val countryWithPrice: Resource<RoamingRes.CountryWithPrice> = Resource.Loading,
    var tariffState: TariffItemState = TariffItemState(false)
)
