/*
 * Makes the fragment's payment progress view visible; the !! throws if the fragment has no view
 * yet.
 */
package com.norretra.next.presentation.payment.paymentcard

import android.view.View
import androidx.fragment.app.Fragment
import com.norretra.next.R

object ShowAddCardProgress : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {
        fragment.view!!.findViewById<View>(R.id.paymentProgress).visibility =
            View.VISIBLE
    }
}
