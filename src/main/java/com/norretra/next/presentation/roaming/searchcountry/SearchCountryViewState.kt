/*
 * Screen state for country search, holding the country list as a Resource that defaults to
 * Loading.
 */
package com.norretra.next.presentation.roaming.searchcountry

import com.norretra.next.data.RoamingRes
import com.norretra.next.framework.data.Resource

data class SearchCountryViewState(
        val data: Resource<List<RoamingRes.BaseCountry>> = Resource.Loading
)
