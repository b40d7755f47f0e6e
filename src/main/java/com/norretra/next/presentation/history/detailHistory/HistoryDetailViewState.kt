/*
 * Screen state: history data and filter options, each Loading until first published.
 */
package com.norretra.next.presentation.history.detailHistory

import com.norretra.next.framework.data.Resource

data class HistoryDetailViewState(
    val data: Resource<HistoryDetailData> = Resource.Loading,
    val options: Resource<List<Option>> = Resource.Loading
)
