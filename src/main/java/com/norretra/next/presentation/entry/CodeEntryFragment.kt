/*
 * Unlock screen offering biometric login and a pin typed on on-screen dial buttons. Digits collect
 * in one local StringBuilder shared by the dial, backspace and completion listeners, while the
 * PinView only draws how many are filled. When the PinView reports completion, the buffered pin
 * goes to the view model and the buffer is cleared. If pin entry is off or no pin is stored, the
 * dials, forgot-password button, title and backspace are hidden.
 */
package com.norretra.next.presentation.entry

import android.os.Bundle
import android.os.CancellationSignal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.enableMask
import com.norretra.next.presentation.common.auth
import com.norretra.next.presentation.common.topmenuscreens.BaseTopMenuFragment
import com.norretra.next.presentation.customViews.PinView

class CodeEntryFragment : BaseTopMenuFragment<CodeEntryViewState, CodeEntryViewModel>(CodeEntryViewModel::class.java) {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.password_entry_fragment, container, false)
  }

  private var cancellationSignal = CancellationSignal()

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Biometric success skips the pin and goes straight to the view model's success navigation.
    if (Prefs.UserEntry.bioMetricEnabled) {
      auth({ viewModel.onSuccess() }, cancellationSignal)
    }

    if (Prefs.UserEntry.pinCodeEnabled && Prefs.UserEntry.pinCode.isNotEmpty()) {

    } else {
      requireView().findViewById<Group>(R.id.dials).visibility = View.GONE
      requireView().findViewById<Button>(R.id.forgotPassword).visibility = View.GONE
      requireView().findViewById<TextView>(R.id.titleTv).visibility = View.GONE
      requireView().findViewById<ImageButton>(R.id.backspace).visibility = View.GONE
    }

    requireView().findViewById<TextView>(R.id.phoneTv).enableMask()
    requireView().findViewById<TextView>(R.id.phoneTv).text = Prefs.User.phone


    val builder = StringBuilder()

    // Each dial button appends its first character to the entered pin
    requireView().findViewById<Group>(R.id.dials).referencedIds.forEach {
      requireView().findViewById<Group>(R.id.dials).rootView.findViewById<View>(it).setOnClickListener { btn ->
        if (builder.length < requireView().findViewById<PinView>(R.id.pinView).pinLength)
          // Appends the first character of the pressed button's label, e.g. '7' from "7".
          builder.append((btn as Button).text[0])
        requireView().findViewById<PinView>(R.id.pinView).refresh(builder.length)
      }
    }
    requireView().findViewById<ImageButton>(R.id.backspace).setOnClickListener {
      // lastIndex is -1 on an empty buffer, so backspace then changes nothing.
      if (builder.lastIndex > -1)
        builder.deleteCharAt(builder.lastIndex)
      requireView().findViewById<PinView>(R.id.pinView).refresh(builder.length)
    }

    val sequence = Prefs.UserEntry.pinCode
    val length = sequence.length
    // Dot count follows the stored pin, e.g. stored "1234" gives 4; the click listeners read
    // pinLength at press time, so setting it after them still applies.
    requireView().findViewById<PinView>(R.id.pinView).pinLength = length
    requireView().findViewById<PinView>(R.id.pinView).setCompleteLength(length)
    requireView().findViewById<PinView>(R.id.pinView).hideEmptyDots(true)

    requireView().findViewById<Button>(R.id.forgotPassword).setOnClickListener {
      viewModel.forgotPassword()
    }

    requireView().findViewById<PinView>(R.id.pinView).setCompleteListener { isCompleted ->
      if (isCompleted) {
        val pin = builder.toString()
        viewModel.onPinEntered(pin)
        // Clearing after each completed entry makes the next attempt start empty, whether the pin
        // was right or wrong.
        builder.setLength(0)
        requireView().findViewById<PinView>(R.id.pinView).refresh(builder.length)
      }
    }
    observe(this) {

    }
  }

}
