/*
 * Holds the call terms screen state, with blank text and Empty resources until the view model
 * copies in its argument.
 */
package com.norretra.next.presentation.dashboard.tariffcalls

import com.norretra.next.data.RoamingRes
import com.norretra.next.framework.data.Resource

data class TariffCallTermsViewState (
    val title: String = "",
    val tariffName: String = "",
    val terms: Resource<List<Terms>> = Resource.Empty,
    val selectedCountry:Resource<RoamingRes.BaseCountry> = Resource.Empty
)
