/*
 * Holds screen state: result and toolbar text start as Loading, and currentStatus starts at -1.
 */
package com.norretra.next.presentation.flowAfterPromo.resultstatus

import com.norretra.next.framework.data.Resource

data class FlowResultStatusViewState(
    val data: Resource<FlowResultState> = Resource.Loading,
    val toolbarData: Resource<String> = Resource.Loading,
    var currentStatus: Int = -1
)
