/*
 * Holds what the roaming screen shows. Zones start as Loading and the other resources as Empty,
 * and tabPosition -1 means no tab has been chosen yet.
 */
package com.norretra.next.presentation.roaming

import com.norretra.next.data.RoamingRes
import com.norretra.next.framework.data.Resource

data class RoamingViewState(
    val roam: Resource<List<OperatorZone>> = Resource.Loading,
    val countries: Resource<List<RoamingRes.Country>> = Resource.Empty,
    val countriesCodes: Resource<List<String>> = Resource.Empty,
    val currentZone: Resource<String?> = Resource.Empty,
    var tabPosition: Int = -1
)
