/*
 * Saves a received payment form's id as the payment flow's application id, then navigates to the
 * card web screen after a 100 ms main-thread delay.
 */
package com.norretra.next.presentation.payment.paymentcard

import com.norretra.next.data.PaymentForm
import com.norretra.next.environment.Prefs
import com.norretra.next.presentation.AddCardWebScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CreatePaymentFormHandler(private val model: PaymentCardViewModel) : (PaymentForm) -> Unit {

    override fun invoke(form: PaymentForm) {

        // The id is saved before the coroutine starts, so it is already stored when navigation
        // happens.
        Prefs.PaymentFlow.applicationId = form.id.toString()

        model.launch(Dispatchers.Main) {
            delay(100)

            model.navigate {
                // The third argument is false here; AddCardWebNavigation passes only url and id.
                goForward(AddCardWebScreen(form.url, form.id, false))
            }
        }
    }
}
