/*
 * Pairs a history entry with a mutable selection flag, false until set.
 */
package com.norretra.next.presentation.history

data class HistoryDataEpoxyItem(
    val historyData: HistoryData,
    var isSelected: Boolean = false
)
