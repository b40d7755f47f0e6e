package com.norretra.next.presentation.flowAfterPromo.sendapplication

import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Shows the message held by the input at the time the toast appears; requires the fragment to be
 * attached to an activity.
 */
internal class ShowInputErrorToast(private val input: Input) : (Fragment) -> Unit {

    override fun invoke(fragment: Fragment) {
        Toast.makeText(fragment.requireActivity(), input.errorMessage, Toast.LENGTH_SHORT).show()
    }

}
