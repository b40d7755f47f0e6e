package com.norretra.next.presentation.payment.paymentcard

import com.norretra.next.presentation.DashboardScreen
import com.norretra.next.presentation.PaymentCardScreen
import me.aartikov.alligator.AndroidNavigator

/**
 * Leaves the payment flow for a fresh dashboard.
 */
internal fun paymentCardOKExitRoute(): AndroidNavigator.() -> Unit = {
  reset(DashboardScreen())
}

/**
 * The personal account opened the cards screen on top of itself, so back returns to it.
 */
internal fun paymentCardFromPARoute(accountId: String): AndroidNavigator.() -> Unit = {
  goBack()
}

/**
 * Same as the personal-account route: the screen that opened the cards screen sits under it, so
 * back returns there.
 */
internal fun paymentCardFromPaymentRoute(): AndroidNavigator.() -> Unit = {
  goBack()
}

/**
 * Reopens the cards screen with the failed amount, so it can be paid another way.
 */
internal fun onCreatePaymentErrorRoute(price: Int): AndroidNavigator.() -> Unit = {
  replace(PaymentCardScreen(true, price))
}
