/*
 * Describes an automatic payment of a given type. Every other setting is optional and defaults to
 * null, and lowBalanceAmount maps from the JSON key low_balance_amount.
 */
package com.norretra.next.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoPayment(
    val type: AutoPaymentType,
    val amount: Int? = null,
    val day: Int? = null,
    @Json(name = "low_balance_amount") val lowBalanceAmount: Int? = null,
    val limit: Int? = null
)
