/*
 * JSON body of two required non-null lists, read and written by HistoryDetailRestJsonAdapter.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryDetailRest(
    val filter: List<FilterRest>,
    val operations: List<OperationRest>
)
