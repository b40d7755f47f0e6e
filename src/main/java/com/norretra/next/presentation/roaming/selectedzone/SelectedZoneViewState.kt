package com.norretra.next.presentation.roaming.selectedzone

import com.norretra.next.data.RoamingRes
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.roaming.OperatorZone
import com.norretra.next.presentation.roaming.roamingtab.RoamPackageState

/**
 * Both resources start as Loading and update on their own.
 */
data class SelectedZoneViewState(
        val data: Resource<Pair<OperatorZone, RoamingRes.Country>> = Resource.Loading,
        val balance: Resource<List<RoamPackageState>> = Resource.Loading
)
