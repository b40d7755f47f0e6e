/*
 * Rx action that hides the payment progress view one second after it runs, via a coroutine
 * launched on the view model's main dispatcher.
 */
package com.norretra.next.presentation.payment.paymentcard

import android.view.View
import com.norretra.next.R
import io.reactivex.functions.Action
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CreatePaymentAction(private val model: PaymentCardViewModel) : Action {

    override fun run() {

        model.launch(Dispatchers.Main) {
            delay(1_000)

            model.uiActions.execute {
                // The !! throws if the received object has no view yet.
                it.view!!.findViewById<View>(R.id.paymentProgress).visibility = View.GONE
            }
        }
    }

}
