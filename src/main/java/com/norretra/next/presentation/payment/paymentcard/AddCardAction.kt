/*
 * Hides the payment progress view one second after this Rx action runs, using a coroutine the view
 * model launches on the main dispatcher.
 */
package com.norretra.next.presentation.payment.paymentcard

import android.view.View
import com.norretra.next.R
import io.reactivex.functions.Action
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddCardAction(private val model: PaymentCardViewModel) : Action {

    override fun run() {
        model.launch(Dispatchers.Main) {
            delay(1_000)

            model.uiActions.execute {
                // The !! throws if what uiActions passes in has no view at that moment.
                it.view!!.findViewById<View>(R.id.paymentProgress).visibility =
                    View.GONE
            }
        }
    }
}
