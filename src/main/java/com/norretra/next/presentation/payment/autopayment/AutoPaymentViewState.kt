/*
 * Screen state for auto-payment settings: the load and save results wrapped in Resource, plus
 * mutable flags, a message and card payments that the screen changes in place.
 */
package com.norretra.next.presentation.payment.autopayment

import com.norretra.next.data.AutoPayment
import com.norretra.next.data.Card
import com.norretra.next.framework.data.Resource

data class AutoPaymentViewState(
    val autoPaymentState: Resource<Triple<AutoPaymentMethod, AutoPaymentMethod, Card?>> = Resource.Empty,
    val savingAutoPaymentState: Resource<Unit> = Resource.Empty,
    var successMessage: String = "",
    var monthlyEnabled: Boolean? = false,
    var lowPriceEnabled: Boolean? = false,
    var cardAutoPayments: List<AutoPayment>? = null,
    var isRestoringState: Boolean = false
)
