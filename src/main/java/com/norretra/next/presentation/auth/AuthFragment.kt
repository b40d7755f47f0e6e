/*
 * Drives a phone-number sign-in screen: the user types a number, sendCode passes it to the view
 * model, and the passcode field hands the code to the view model once it is full. Each state
 * emitted to the observe block rewrites texts, visibility, error, passcode length and the phone
 * field, and starts a 30-tick countdown only if none is running. The countdown's disposable is
 * kept on the view model, so a repeated state does not restart it. A result from
 * AttempsErrorScreen cancels the countdown, sets attempts to 3 and sends the number again.
 */
package com.norretra.next.presentation.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norretra.next.R
import com.norretra.next.framework.enableMask
import com.norretra.next.framework.hideKeyboard
import com.norretra.next.framework.visible
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.presentation.AboutAppScreen
import com.norretra.next.presentation.AttempsErrorScreen
import com.norretra.next.presentation.ChatScreen
import com.norretra.next.presentation.InviteInputScreen
import com.norretra.next.presentation.StringResult
import com.norretra.next.presentation.common.getStringApp
import com.norretra.next.presentation.common.topmenuscreens.BaseTopMenuFragment
import com.norretra.next.presentation.customViews.PassCodeEditText
import kotlinx.android.synthetic.main.auth_fragment.*
import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResult
import me.aartikov.alligator.listeners.ScreenResultListener

/**
 * Passcode length for an additional number; any other number uses 4.
 */
private const val ADDITIONAL_NUMBER_CODE_LENGTH = 6

class AuthFragment : BaseTopMenuFragment<AuthViewState, AuthViewModel>(AuthViewModel::class.java),
    ScreenResultListener {

    /**
     * Top-menu actions in list order; the third collapses the toolbar, restores the view model's
     * initial state and clears the phone field.
     */
    override var clickListener: List<() -> Unit> = listOf(
        {
            viewModel.navigate { goForward(ChatScreen()) }
        },
        {
            initToolbar()
            viewModel.navigate { goForward(AboutAppScreen()) }
        },
        {
            collapseToolbar()
            viewModel.restoreInitialState()
            phoneEt.setText("")
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.auth_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()

        observe(this) {
            sendCode.text = sendCodeText
            hintAction.text = hintText
            phoneTv.text = phoneTvText

            phoneEt.visible(phoneEtVisible)
            sendCode.visible(sendCodeVisible)
            // The no-SIM link shows only with the send button and only for a primary number.
            noSim.visible(sendCodeVisible && !isAdditionalNumber)

            passcode.visible(passCodeVisible)

            countDownText.visible(countDownTextVisible)
            if (countDownTextVisible) passcode.focus()

            countDown.onSuccess { countDown ->
                if (viewModel.countDownDisposable?.isDisposed == false) return@onSuccess // Таймер уже запущен

                // Treats each emission as elapsed ticks, so tick 12 shows 30 - 12 = 18 seconds
                // left; tick 30 tells the view model the wait is over, hides the timer and shows
                // the send button again.
                viewModel.countDownDisposable = countDown.subscribe {
                    updateCountDown(30 - it)

                    if (it == 30L) {
                        viewModel.onCountDownComplete()

                        // Null-checked views, since the subscription lives on the view model
                        // rather than with this view.
                        countDownText?.visible(false)
                        sendCode?.visible(true)
                        noSim?.visible(!isAdditionalNumber)
                    }
                }
            }

            passCode.onSuccess {
                passcode.setText(it)
            }

            setError(errorMsg)

            // maxLength is reassigned only when it differs, so switching to an additional number
            // turns 4 into 6, while a repeated state leaves the field alone.
            if (isAdditionalNumber && passcode.maxLength != ADDITIONAL_NUMBER_CODE_LENGTH) {
                passcode.maxLength = ADDITIONAL_NUMBER_CODE_LENGTH
            } else if (passcode.maxLength != 4 && !isAdditionalNumber) {
                passcode.maxLength = 4
            }

            // Puts in suggestedNumber only when the field already has text and a suggestion
            // exists; an empty field stays empty.
            if (!phoneEt.text.isNullOrEmpty() && suggestedNumber.isNotEmpty()) {
                phoneEt.setText(suggestedNumber)
            }
        }

        passcode.setOnPinEnteredListener(object : PassCodeEditText.OnInputCompleteListener {

            // Runs when the code is complete: it offers a resend and hides the timer before
            // sending the code, then hides the keyboard.
            override fun onInputComplete(pass: CharSequence) {
                sendCode.text = getString(R.string.retry_send_code)
                sendCode.visible(true)
                countDownText.visible(false)
                viewModel.sendPasscode(pass)
                activity?.hideKeyboard(passcode)
            }
        })

        noSim.setOnClickListener {
            viewModel.navigate {
                reset(InviteInputScreen(false))
            }
        }
        hintAction.setOnClickListener {
            requireActivity().hideKeyboard(view)
        }

        phoneEt.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) requireActivity().hideKeyboard(v)
        }

        // After 500 ms, the let skips the keyboard listener if the view is gone by then.
        main_scroll.postDelayed({
            main_scroll?.let { setKeyboardListener(it) }
        }, 500)
    }

    /**
     * An empty message clears the error on both fields; a non-empty one also wipes the passcode so
     * the user retypes it.
     */
    fun setError(errorMsg: String) {
        errorView.setText(errorMsg)
        passcode.setErrorEnabled(errorMsg.isNotEmpty())
        phoneEt.setErrorEnabled(errorMsg.isNotEmpty())

        if (errorMsg.isNotEmpty()) passcode.setText("")
    }

    /**
     * Does nothing when countDownText is null; the seconds go into the formatted string as text.
     */
    fun updateCountDown(seconds: Long) {
        countDownText?.let {
            countDownText.text = getStringApp(R.string.auth_waiting_time_left, seconds.toString())
        }
    }

    private fun initUi() {
        phoneEt.enableMask()

        sendCode.setOnClickListener {
            viewModel.onSendClicked(phoneEt.text.toString())
        }
        phoneEt.addTextChangedListener(phoneTextWatcher)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        phoneEt?.removeTextChangedListener(phoneTextWatcher)
    }

    override fun onScreenResult(screenClass: Class<out Screen>, result: ScreenResult?) {
        // Only a non-null StringResult from AttempsErrorScreen acts; any other screen or result is
        // ignored.
        if (result != null && screenClass == AttempsErrorScreen::class.java && result is StringResult) {
            viewModel.countDownDisposable?.dispose()
            viewModel.state.leftAttempts = 3
            viewModel.onSendClicked(phoneEt.text.toString())
        }
    }
}
