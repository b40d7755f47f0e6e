/*
 * One history entry's progress, date, price, balances and currency, with value-based equality.
 */
package com.norretra.next.presentation.history

import com.norretra.next.presentation.dashboard.Balance

import java.util.Date

data class HistoryData(
        val progress: Int,
        val date: Date,
        val price: Double,
        val balances: List<Balance>,
        val currency: String
)
