/*
 * Holds what the roaming add-package screen draws: the daily and monthly product lists as one
 * resource, the active internet package, currency and zone.
 */
package com.norretra.next.presentation.roaming.addroamingpackage

import com.norretra.next.data.Product
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.roaming.roamingtab.RoamPackageState
import kotlin.Pair

data class AddRoamingPackageViewState(
    val packages: Resource<Pair<List<Product>,List<Product>>> = Resource.Loading,
    var internetPackage: Resource<RoamPackageState?> = Resource.Loading,
    var currency: String = "",
    var zone: String = ""
)
