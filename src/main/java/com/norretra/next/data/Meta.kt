/*
 * Holds the total, offset and limit counts that come with a paged list.
 */
package com.norretra.next.data

data class Meta(
    val total: Int,
    val offset: Int,
    val limit: Int
)
