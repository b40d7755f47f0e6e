/*
 * Builds the PIN-entry screen: taps on the dial buttons go into a local digit buffer, and each
 * change redraws the PinView dots through refresh. The proceed button passes the buffer to
 * CreateEntryPasswordViewModel, or skips setup if too few digits were entered. The view model's
 * observed status sets the title and the PIN limits. Until that status arrives, the PinView keeps
 * its own default length.
 */
package com.norretra.next.presentation.auth.code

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
import com.norretra.next.framework.delegates.fragment.setToolbarEnabled
import com.norretra.next.framework.visible
import com.norretra.next.presentation.common.topmenuscreens.BaseTopMenuFragment
import com.norretra.next.presentation.customViews.PinView
import com.norretra.next.presentation.settings.changepassword.ChangePasswordStatus

class CreateEntryPasswordFragment: BaseTopMenuFragment<CreateEntryPasswordViewState, CreateEntryPasswordViewModel>(CreateEntryPasswordViewModel::class.java) {

    init {
        setToolbarEnabled(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.create_entry_password_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The typed digits live only in this buffer. PinView is just told how many dots to show,
        // and only this string is ever sent to the view model.
        val pin = StringBuilder()

        requireView().findViewById<PinView>(R.id.pinView).apply {
            // The button reads "proceed" when the PIN is complete and "skip" otherwise. It is
            // hidden only when the PIN is incomplete and biometric entry is enabled in Prefs.
            setCompleteListener { isComplete ->
                requireView().findViewById<Button>(R.id.proceed).text = getString(if (isComplete) R.string.proceed else R.string.skip)
                requireView().findViewById<Button>(R.id.proceed).visible(!(!isComplete && Prefs.UserEntry.bioMetricEnabled))
            }
        }

        // Every view listed in the dials group gets this listener. The cast means each one must be
        // a Button, and only the first character of its label is appended.
        requireView().findViewById<Group>(R.id.dials).referencedIds.forEach { id ->
            requireView().findViewById<Group>(R.id.dials).rootView.findViewById<View>(id).setOnClickListener { v ->
                if (pin.length < requireView().findViewById<PinView>(R.id.pinView).pinLength) pin.append((v as Button).text.toString()[0])
                requireView().findViewById<PinView>(R.id.pinView).refresh(pin.length)
            }
        }

        requireView().findViewById<ImageButton>(R.id.backspace).setOnClickListener {
            // An empty buffer has lastIndex -1, so backspace on an empty PIN does nothing.
            if(pin.lastIndex > -1) pin.deleteCharAt(pin.lastIndex)
            requireView().findViewById<PinView>(R.id.pinView).refresh(pin.length)
        }

        // A code of at least four digits is submitted, otherwise the code setup is skipped
        requireView().findViewById<Button>(R.id.proceed).setOnClickListener {
            // The count comes from PinView's getCurrenLength, not from the buffer. For example, 3
            // entered digits lead to onSkipBtnClick, and 4 to 8 digits are submitted.
            if(requireView().findViewById<PinView>(R.id.pinView).getCurrenLength() >= 4) {
                viewModel.proceed(pin.toString())
            } else {
                viewModel.onSkipBtnClick()
            }
        }


        observe {
            data.onSuccess {
                when (it) {
                    // Both statuses set the same limits: up to 8 digits, complete at 4, with empty
                    // dots hidden. Only the title differs.
                    ChangePasswordStatus.INPUT_NEW -> {
                        requireView().findViewById<TextView>(R.id.titleTv).text = getText(R.string.input_new_code)
                        requireView().findViewById<PinView>(R.id.pinView).pinLength = 8
                        requireView().findViewById<PinView>(R.id.pinView).setCompleteLength(4)
                        requireView().findViewById<PinView>(R.id.pinView).hideEmptyDots(true)
                    }
                    ChangePasswordStatus.REPEAT_NEW -> {
                        requireView().findViewById<TextView>(R.id.titleTv).text = getText(R.string.repeat_new_code)
                        requireView().findViewById<PinView>(R.id.pinView).pinLength = 8
                        requireView().findViewById<PinView>(R.id.pinView).setCompleteLength(4)
                        requireView().findViewById<PinView>(R.id.pinView).hideEmptyDots(true)
                    }
                    else -> {}
                }
            }
        }

        requireView().findViewById<TextView>(R.id.phoneTv).setText(R.string.registration)



    }

}
