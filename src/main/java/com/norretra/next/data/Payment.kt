/*
 * Holds a payment amount as an Int and an optional binding string that is null by default.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Payment(
    val amount: Int,
    val binding: String? = null,
)
