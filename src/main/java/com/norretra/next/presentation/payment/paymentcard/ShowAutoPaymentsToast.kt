/*
 * Shows a short add-autopayment toast on the fragment's activity. requireActivity throws if the
 * fragment is not attached.
 */
package com.norretra.next.presentation.payment.paymentcard

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.norretra.next.R

internal object ShowAutoPaymentsToast : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) = with(fragment.requireActivity()) {
        Toast.makeText(this, R.string.to_add_autopayment_message, Toast.LENGTH_SHORT).show()
        Unit
    }
}
