/*
 * Holds no data; the Unit field exists because a data class needs a parameter.
 */
package com.norretra.next.presentation.payment.paymentcompany

data class PaymentCompanyViewState(
    val todo: Unit = Unit
)
