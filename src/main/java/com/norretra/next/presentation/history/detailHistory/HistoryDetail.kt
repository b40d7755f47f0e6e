/*
 * Holds one history entry ready for display: icons, type, name, amount, description, time and
 * optional country.
 */
package com.norretra.next.presentation.history.detailHistory

import java.util.Date

data class HistoryDetail(
    val icon: String,
    val detailIcon: String?,
    val type: String,
    val info: String,
    val price: String,
    val detailMessage: String,
    val date: Date,
    val country: String?
)
