package com.norretra.next.presentation.customViews

import androidx.annotation.ColorRes

/**
 * One segment of a HistoryProgressBar: its colour resource and its share of the bar.
 */
data class ProgressItem(
    @ColorRes var color: Int,
    var progressItemPercentage: Int
)
