package com.norretra.next.presentation.payment.paymentcard

import com.norretra.next.presentation.BaseScreen
import kotlinx.android.parcel.Parcelize

/**
 * Where the cards screen was opened from; the add-card and payment forms return there.
 */
@Parcelize
class PaymentSourceFromDashboard : BaseScreen

/**
 * Parcelize writes accountId into the parcel, so it survives being passed between screens.
 */
@Parcelize
class PaymentSourceFromPersonalAccount(val accountId: String) : BaseScreen

@Parcelize
class PaymentSourceFromPayment : BaseScreen
