/*
 * Holds the payment card screen's state in one data class; most fields are Resources starting at
 * Loading, but replenishBalanceState starts Empty and currentPrice is a mutable String.
 */
package com.norretra.next.presentation.payment.paymentcard

import com.norretra.next.framework.data.Resource

data class PaymentCardViewState(
    val data: Resource<List<CardData>> = Resource.Loading,
    val autoPaymentData: Resource<List<AutoPaymentData>> = Resource.Loading,
    val autoPaymentMessage:Resource<String> = Resource.Loading,
    val priceRes:Resource<Triple<Int,String,String>> = Resource.Loading,
    val replenishBalanceState: Resource<Unit> = Resource.Empty,
    var currentPrice:String = "",
    val canGoBackRes:Resource<Boolean> = Resource.Loading
)
