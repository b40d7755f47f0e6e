/*
 * Pairs filter and operation lists with a date; mutable id defaults to 0.
 */
package com.norretra.next.data

data class HistoryDetailEntity(
    val filter: List<FilterRest>,
    val operations: List<OperationRest>,
    val date: String,
    var id: Int = 0
)
