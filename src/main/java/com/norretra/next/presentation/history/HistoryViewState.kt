/*
 * Holds the history list, which starts as Loading until data is mapped.
 */
package com.norretra.next.presentation.history

import com.norretra.next.framework.data.Resource

data class HistoryViewState(
    val data: Resource<List<HistoryData>?> = Resource.Loading
)
