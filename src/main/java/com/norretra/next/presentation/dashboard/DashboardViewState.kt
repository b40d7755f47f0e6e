package com.norretra.next.presentation.dashboard

import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.dashboard.numberpicker.AdditionalNumbers

/**
 * The dashboard shows loading until its data arrives; the other parts render nothing until set.
 */
data class DashboardViewState(
    val dashData: Resource<Pair<DashboardData, List<Message>>> = Resource.Loading,
    val additionalNumbers: Resource<MutableList<AdditionalNumbers>> = Resource.Empty,
    val currentNumber: Resource<AdditionalNumbers> = Resource.Empty,
    val fromCache: Resource<Boolean> = Resource.Empty,
    val unreadMessageCount: Resource<Int> = Resource.Empty,
    val isError: Resource<Boolean> = Resource.Empty
)
