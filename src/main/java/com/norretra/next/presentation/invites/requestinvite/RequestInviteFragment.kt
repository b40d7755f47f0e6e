/*
 * Runs a phone-verification screen in which the user types a phone number and then enters a
 * passcode while a 30-second countdown runs. The observe block is the rendering path: each view
 * state rewrites the button and hint texts, field visibility, the passcode and the error. Button
 * clicks and pin completion send input back to the view model. The countdown subscription lives on
 * the view model, so later states can see whether one is already running, and it is disposed when
 * the view is destroyed or when the attempts-error screen returns.
 */
package com.norretra.next.presentation.invites.requestinvite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import com.norretra.next.R
import com.norretra.next.R.id as ViewId
import com.norretra.next.framework.enableMask
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.hideKeyboard
import com.norretra.next.framework.visible
import com.norretra.next.presentation.AttempsErrorScreen
import com.norretra.next.presentation.StringResult
import com.norretra.next.presentation.common.getStringApp
import com.norretra.next.presentation.common.topmenuscreens.BaseTopMenuFragment
import com.norretra.next.presentation.customViews.GradientErrorEditText
import com.norretra.next.presentation.customViews.PassCodeEditText
import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResult
import me.aartikov.alligator.listeners.ScreenResultListener

class RequestInviteFragment :
        BaseTopMenuFragment<RequestInviteViewState, RequestInviteViewModel>(RequestInviteViewModel::class.java),
        ScreenResultListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.request_invite_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted state re-applies every field, so the visible screen follows the latest
        // state except for the countdown subscription.
        observe(this) { state ->
            requireView().findViewById<Button>(ViewId.sendCode).text = state.sendCodeText
            requireView().findViewById<TextView>(ViewId.phoneInputHint).text = state.hintText
            requireView().findViewById<TextView>(ViewId.phoneTv).text = state.phoneTvText
            requireView().findViewById<GradientErrorEditText>(ViewId.phoneEt).visible(state.phoneEtVisible)
            requireView().findViewById<Button>(ViewId.sendCode).visible(state.sendCodeVisible)
            requireView().findViewById<PassCodeEditText>(ViewId.passcode).visible(state.passCodeVisible)
            requireView().findViewById<TextView>(ViewId.countDownText).visible(state.countDownTextVisible)
            if (state.countDownTextVisible) {
                requireView().findViewById<PassCodeEditText>(ViewId.passcode).focus()
            }

            state.countDown.onSuccess {
                // Only start a new countdown when none is running
                if (viewModel.countDownDisposable?.isDisposed != false) {
                    // Each emission is the elapsed seconds and the label shows what remains: an
                    // emission of 12 displays 18, and 30 displays 0.
                    viewModel.countDownDisposable = it.subscribe { seconds ->
                        updateCountDown(30 - seconds)
                        // At exactly 30 elapsed seconds the view model is notified and the
                        // countdown label is hidden.
                        if (seconds == 30L) {
                            viewModel.onCountDownComplete()

                            requireView().findViewById<TextView>(ViewId.countDownText)?.let {
                                it.visible(false)
                            }
                        }
                    }
                }
            }

            state.passCode.onSuccess {
                requireView().findViewById<PassCodeEditText>(ViewId.passcode).setText(it)
            }

            // This runs on every state, so an empty errorMsg clears error styling that an earlier
            // state set.
            setError(state.errorMsg)
        }

        // This fixed label is set once, after the observer is registered.
        requireView().findViewById<TextView>(ViewId.phoneTv).setText(R.string.send_phone)

        // The mask is enabled before listeners attach, and the raw text, mask included, is what
        // onSendClicked receives.
        requireView().findViewById<GradientErrorEditText>(ViewId.phoneEt).enableMask()
        requireView().findViewById<Button>(ViewId.sendCode)
                .setOnClickListener {
                    viewModel.onSendClicked(requireView().findViewById<GradientErrorEditText>(ViewId.phoneEt).text.toString())
                }

        // Completing the pin switches the send button to its retry label, hides the countdown,
        // submits the code and then hides the keyboard.
        requireView().findViewById<PassCodeEditText>(ViewId.passcode)
                .setOnPinEnteredListener(object : PassCodeEditText.OnInputCompleteListener { override fun onInputComplete(s: CharSequence) {
                    requireView().findViewById<Button>(ViewId.sendCode).text =
                            getString(R.string.retry_send_code)
                    requireView().findViewById<Button>(ViewId.sendCode).visible(true)

                    requireView().findViewById<TextView>(ViewId.countDownText).visible(false)
                    viewModel.sendPasscode(s)

                    activity?.let {
                        it.hideKeyboard(requireView().findViewById<PassCodeEditText>(ViewId.passcode))
                    }

                }})


        // The keyboard listener is attached after a 500 ms delay, and it uses the nullable view
        // because the view may already be destroyed when the callback runs.
        requireView().findViewById<ScrollView>(ViewId.main_scroll).postDelayed({
            view?.findViewById<ScrollView>(ViewId.main_scroll)?.let {
                setKeyboardListener(it)
            }
        }, 500)
        requireView().findViewById<GradientErrorEditText>(ViewId.phoneEt)
                .addTextChangedListener(phoneTextWatcher)

    }


    /**
     * Formats the remaining seconds into the auth_waiting_time_left string and writes it to the
     * countdown label.
     */
    fun updateCountDown(sec: Long) {

        requireView().findViewById<TextView>(ViewId.countDownText)?.let {
            it.text = getStringApp(R.string.auth_waiting_time_left, sec.toString())
        }

    }

    /**
     * A non-empty message turns on error styling for both inputs and empties the passcode so it
     * must be typed again; an empty message turns styling off and leaves the passcode intact.
     */
    fun setError(error: String) {

        requireView().findViewById<TextView>(ViewId.errorView).text = error


        requireView().findViewById<GradientErrorEditText>(ViewId.phoneEt).setErrorEnabled(
                error.isNotEmpty())


        requireView().findViewById<PassCodeEditText>(ViewId.passcode).setErrorEnabled(
                error.isNotEmpty())

        if (error.isNotEmpty()) {
            requireView().findViewById<PassCodeEditText>(ViewId.passcode).setText("")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown, the layout listener and the phone text watcher are removed here so they
        // do not outlive the view.
        viewModel.countDownDisposable?.dispose()
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        requireView().findViewById<GradientErrorEditText>(ViewId.phoneEt)
                ?.removeTextChangedListener(phoneTextWatcher)
    }

    /**
     * Only a StringResult from AttempsErrorScreen acts here: it cancels the running countdown,
     * resets leftAttempts to 3 and sends the current phone text again. Null results and results
     * from other screens are ignored.
     */
    override fun onScreenResult(screenClass: Class<out Screen>?, result: ScreenResult?) {
        if (result != null && screenClass == AttempsErrorScreen::class.java) {
            if (result is StringResult) {
                viewModel.countDownDisposable?.dispose()
                viewModel.state.leftAttempts = 3
                viewModel.onSendClicked(requireView().findViewById<GradientErrorEditText>(ViewId.phoneEt).text.toString())
            }
        }
    }


}
