/*
 * Navigation action that moves the given navigator forward to the auto payment screen.
 */
package com.norretra.next.presentation.payment.paymentcard

import com.norretra.next.presentation.AutoPaymentScreen
import me.aartikov.alligator.AndroidNavigator

internal val openAutoPayments: (AndroidNavigator) -> Unit = {
  it.goForward(AutoPaymentScreen())
}
