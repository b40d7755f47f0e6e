/*
 * Navigation step that goes forward to the add-card web screen, built from the form's url and id.
 */
package com.norretra.next.presentation.payment.paymentcard

import com.norretra.next.data.PaymentForm
import com.norretra.next.presentation.AddCardWebScreen
import me.aartikov.alligator.AndroidNavigator

class AddCardWebNavigation(private val form: PaymentForm) : (AndroidNavigator) -> Unit {

    override fun invoke(navigator: AndroidNavigator) {
        navigator.goForward(AddCardWebScreen(form.url, form.id))
    }
}
