/*
 * Groups an AutoPaymentType with four optional integer settings: amount, day, lowBalanceAmount and
 * limit.
 */
package com.norretra.next.presentation.payment.paymentcard

import com.norretra.next.data.AutoPaymentType

data class AutoPaymentData(
    val type: AutoPaymentType,
    val amount: Int?,
    val day: Int?,
    val lowBalanceAmount: Int?,
    val limit: Int?
)
