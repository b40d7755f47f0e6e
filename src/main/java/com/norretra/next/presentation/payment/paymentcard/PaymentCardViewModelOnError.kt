/*
 * Navigation action that moves forward to the undefined error screen, built around a
 * PaymentCardScreen made with false.
 */
package com.norretra.next.presentation.payment.paymentcard

import com.norretra.next.presentation.PaymentCardScreen
import com.norretra.next.presentation.UndefinedErrorScreen
import me.aartikov.alligator.AndroidNavigator

internal val navigateToUndefinedError: (AndroidNavigator) -> Unit = {
  it.goForward(UndefinedErrorScreen(PaymentCardScreen(false)))
}
