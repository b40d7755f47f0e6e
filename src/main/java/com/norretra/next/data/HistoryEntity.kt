/*
 * Wraps a nullable list of HistoryRestData rows; id defaults to 1.
 */
package com.norretra.next.data

data class HistoryEntity(
    val history: List<HistoryRestData>?,
    val id: Int = 1
)
