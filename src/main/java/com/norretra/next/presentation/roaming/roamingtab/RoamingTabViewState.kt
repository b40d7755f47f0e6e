/*
 * Holds the roaming tab state: the package list and operator zone start as Loading, switching
 * starts as Empty, and operatorZone can be reassigned.
 */
package com.norretra.next.presentation.roaming.roamingtab

import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.roaming.OperatorZone

data class RoamingTabViewState(
    val data: Resource<List<RoamPackageState>> = Resource.Loading,
    val dataOperatorZone: Resource<OperatorZone> = Resource.Loading,
    val switching: Resource<Unit> = Resource.Empty,
    var operatorZone: OperatorZone? = null
)
