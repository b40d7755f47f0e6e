/*
 * Pairs a list of data items, which may include nulls, with paging metadata and a status.
 */
package com.norretra.next.data

data class MessageResponse(
    val data: List<DataItem?>,
    val meta: Meta,
    val status: String
)
