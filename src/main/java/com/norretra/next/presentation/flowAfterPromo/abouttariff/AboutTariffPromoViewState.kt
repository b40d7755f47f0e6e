/*
 * Screen state with a tariff summary that stays Empty until it is set.
 */
package com.norretra.next.presentation.flowAfterPromo.abouttariff

import com.norretra.next.framework.data.Resource

data class AboutTariffPromoViewState(
    val tariffSummary: Resource<String> = Resource.Empty
)
