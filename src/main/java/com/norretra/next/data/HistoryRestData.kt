/*
 * One JSON history row: a month date, four integer amounts and a currency string, all required.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class HistoryRestData(
    val month: Date,
    val total: Int,
    val fee: Int,
    val other_services: Int,
    val roaming: Int,
    val currency: String
)
