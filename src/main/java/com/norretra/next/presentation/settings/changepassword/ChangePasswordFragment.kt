/*
 * Drives a PIN-entry screen for changing the code. Dial and backspace buttons edit one shared
 * StringBuilder, and each edit refreshes the PinView with the new length. Proceed hands the text
 * to the view model. The observed status then sets the prompt and the PinView limits for one of
 * three stages: entering the old code, entering a new one, or repeating it. The PinView's complete
 * listener decides whether Cancel or Proceed is shown.
 */
package com.norretra.next.presentation.settings.changepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.delegates.fragment.setTitle
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.customViews.PinView

class ChangePasswordFragment: BaseFragment<ChangePasswordViewState, ChangePasswordViewModel>(ChangePasswordViewModel::class.java) {

    init {
        setTitle(R.string.settings)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.change_password_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Holds the characters typed so far for as long as this view exists; only the dial and
        // backspace listeners change it, and Proceed reads it.
        val sb = StringBuilder()
        // A true flag shows Proceed and hides Cancel; false does the reverse, so Proceed can be
        // tapped only while the PinView reports completion.
        requireView().findViewById<PinView>(R.id.pinView).setCompleteListener {
            requireView().findViewById<Button>(R.id.cancel)
                .visibility = if (it) View.GONE else View.VISIBLE
            requireView().findViewById<Button>(R.id.proceed)
                .visibility = if (it) View.VISIBLE else View.GONE
        }
        // each dial button appends the first character of its label to the entered code
        requireView().findViewById<Group>(R.id.dials).referencedIds.forEach { id ->
            requireView().findViewById<Group>(R.id.dials).rootView.findViewById<View>(id)
                .setOnClickListener { v ->
                    val pinView = requireView().findViewById<PinView>(R.id.pinView)
                    // Caps input at pinLength: with pinLength 4 and "123" entered, one more press
                    // appends, and a fifth press is ignored but still refreshes the view.
                    if (sb.length < pinView.pinLength) {
                        sb.append((v as Button).text[0])
                    }
                    requireView().findViewById<PinView>(R.id.pinView).refresh(sb.length)
                }
        }

        requireView().findViewById<ImageButton>(R.id.backspace)
            .setOnClickListener {
                // On an empty builder lastIndex is -1, so backspace then only refreshes the view.
                if (sb.lastIndex > -1)
                    sb.deleteCharAt(sb.lastIndex)
                requireView().findViewById<PinView>(R.id.pinView).refresh(sb.length)
            }

        requireView().findViewById<Button>(R.id.cancel)
            .setOnClickListener {
                viewModel.cancel()
            }

        requireView().findViewById<Button>(R.id.proceed)
            .setOnClickListener {
                // Sends the entered text as it stands; the stage and its limits come back through
                // the observed state.
                viewModel.proceed(sb.toString())
            }

        observe(this) {
            // Only successful data updates the screen; other outcomes of it.data change nothing
            // here.
            it.data.onSuccess { status ->
                when (status) {
                    ChangePasswordStatus.INPUT_OLD -> {
                        requireView().findViewById<TextView>(R.id.titleTv).text = getText(R.string.input_old_code)
                        // Entry is capped at the stored code's length, so a stored 6-digit code
                        // allows six presses, and empty dots stay visible to show that fixed
                        // length.
                        requireView().findViewById<PinView>(R.id.pinView).pinLength = Prefs.UserEntry.pinCode.length
                        requireView().findViewById<PinView>(R.id.pinView).setCompleteLength(4)
                        requireView().findViewById<PinView>(R.id.pinView).hideEmptyDots(false)
                    }
                    ChangePasswordStatus.INPUT_NEW -> {
                        requireView().findViewById<TextView>(R.id.titleTv).text = getText(R.string.input_new_code)
                        // A new code may have up to 8 digits, with 4 as the complete length; empty
                        // dots are hidden because the final length is not fixed.
                        requireView().findViewById<PinView>(R.id.pinView).pinLength = 8
                        requireView().findViewById<PinView>(R.id.pinView).setCompleteLength(4)
                        requireView().findViewById<PinView>(R.id.pinView).hideEmptyDots(true)
                    }
                    ChangePasswordStatus.REPEAT_NEW -> {
                        requireView().findViewById<TextView>(R.id.titleTv).text = getText(R.string.repeat_new_code)
                        // Uses the same limits as INPUT_NEW, so the repeated code is entered under
                        // identical rules.
                        requireView().findViewById<PinView>(R.id.pinView).pinLength = 8
                        requireView().findViewById<PinView>(R.id.pinView).setCompleteLength(4)
                        requireView().findViewById<PinView>(R.id.pinView).hideEmptyDots(true)
                    }
                }
            }
        }
    }
}
