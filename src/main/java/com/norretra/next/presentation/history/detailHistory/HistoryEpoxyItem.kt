/*
 * Wraps a history entry with a mutable selection flag for display.
 */
package com.norretra.next.presentation.history.detailHistory

data class HistoryEpoxyItem (
    val historyDetail: HistoryDetail,
    var isSelected: Boolean = false
)
