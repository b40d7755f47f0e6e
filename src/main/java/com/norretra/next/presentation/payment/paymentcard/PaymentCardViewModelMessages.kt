package com.norretra.next.presentation.payment.paymentcard

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.norretra.next.R
import com.google.android.material.snackbar.Snackbar

/**
 * requireActivity throws if the fragment is no longer attached when these run.
 */
internal fun deletionRejectedMessage(): (Fragment) -> Unit = {
  Toast.makeText(it.requireActivity(), R.string.select_default_card_error, Toast.LENGTH_SHORT).show()
}

internal fun operationRejectedMessage(): (Fragment) -> Unit = {
  Toast.makeText(it.requireActivity(), R.string.error_occurred, Toast.LENGTH_SHORT).show()
}

/**
 * Like the others, this returns an action that is given a fragment later. Nothing is shown when it
 * is created.
 */
internal fun autoPaymentWarningMessage(): (Fragment) -> Unit = {
  Toast.makeText(it.requireActivity(), R.string.auto_billing_mode_error, Toast.LENGTH_SHORT).show()
}

/**
 * Shows the caller's text as it is, not a string resource.
 */
internal fun failedPaymentActivationMessage(message: String): (Fragment) -> Unit = {
  Toast.makeText(it.requireActivity(), message, Toast.LENGTH_SHORT).show()
}

/**
 * Snackbar walks up to the activity's content view, so it outlives the screen that is left next.
 */
internal fun paymentSuccessSnack(): (Fragment) -> Unit = {
  Snackbar.make(it.requireView(), R.string.paid_success_title, Snackbar.LENGTH_SHORT).show()
}
