/*
 * Pairs the merged history entries with the filter options shown above them.
 */
package com.norretra.next.presentation.history.detailHistory

data class HistoryDetailData(
    val historyDetails: List<HistoryDetail>,
    val options: List<Option>
)
