/*
 * Short toasts for the payment sum prompt and the sum range error, shown on the fragment's
 * activity.
 */
package com.norretra.next.presentation.payment.paymentcard

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.norretra.next.R

/**
 * requireActivity throws when the fragment is detached, so invoke these only while it is attached.
 */
internal val inputSumPaymentToast: (Fragment) -> Unit = {
  Toast.makeText(it.requireActivity(), R.string.input_sum_payment, Toast.LENGTH_SHORT).show()
}
internal val sumRangeErrorToast: (Fragment) -> Unit = {
  Toast.makeText(it.requireActivity(), R.string.sum_range_error, Toast.LENGTH_SHORT).show()
}
