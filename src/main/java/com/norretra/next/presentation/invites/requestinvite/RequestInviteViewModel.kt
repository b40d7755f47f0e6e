/*
 * Runs a phone check that ends in a promo-code request: the user enters a phone number, receives a
 * code, submits it, and is sent to a result screen. validatePhoneAndSend normalises the number and
 * calls sendCodeAuth, which switches the state to code entry with a 30-second countdown.
 * sendPasscode verifies the code, then either shows a check screen (when the screen argument says
 * an application already exists) or calls requestPromocode. leftAttempts in the shared state
 * blocks sending at zero, and the overridden showSystemMessage branches on the withoutOverride
 * flag.
 */
package com.norretra.next.presentation.invites.requestinvite

import android.view.View
import android.widget.TextView
import com.norretra.next.R
import com.norretra.next.data.ApiErrors
import com.norretra.next.data.flowpromo.FlowPromoRepo
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.framework.ioToMain
import com.norretra.next.framework.visible
import com.norretra.next.presentation.AttempsErrorScreen
import com.norretra.next.presentation.FlowResultStatusScreen
import com.norretra.next.presentation.RequestInviteScreen
import com.norretra.next.presentation.common.getStringApp
import com.norretra.next.presentation.customViews.GradientErrorEditText
import com.norretra.next.presentation.flowAfterPromo.resultstatus.FlowScreenStatus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.aartikov.alligator.AndroidNavigator

class RequestInviteViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator,
    private val repo: FlowPromoRepo
) :
    BaseViewModel<RequestInviteViewState>(RequestInviteViewState()) {

    /**
     * Set to true in requestPromocode's error handler so that the next showSystemMessage takes the
     * base path and resets the form; it is cleared there.
     */
    var withoutOverride = false
    /**
     * Copied from the screen argument's already flag; sendPasscode reads it to pick where to go
     * after verification succeeds.
     */
    var alreadyExist = false
    /**
     * Disposed in restoreInitialState before the state is reset.
     */
    var countDownDisposable: Disposable? = null

    init {
        // Sets leftAttempts to 3 and the phone-entry layout before the screen argument is read.
        restoreInitialState()
        getArg<RequestInviteScreen> {
            if (already) {
                alreadyExist = already
                // These changes work on the fragment's view directly, so they run on Main through
                // uiActions: they hide the description and swap the input hint text.
                launch(Dispatchers.Main) {
                    uiActions.execute {
                        it.view!!.findViewById<TextView>(R.id.nextDescription).visibility = View.INVISIBLE
                        it.view!!.findViewById<TextView>(R.id.phoneInputHint).text =
                            getStringApp(R.string.if_already_sent_application)
                    }
                }
            }
        }
    }


    internal fun requestPromocode() {

        // progressLayout is shown on subscribe and hidden after the call terminates, on success or
        // error alike.
        repo.requestPromocode().doOnSubscribe { uiActions.execute { it.view!!.findViewById<View>(R.id.progressLayout).visible(true) } }
            .doAfterTerminate {
                uiActions.execute { it.view!!.findViewById<View>(R.id.progressLayout).visible(false) }
            }.subscribeBy(onError = {
                withoutOverride = true
                handleError(it)
            }) {
                // On success, goes to a NEW result screen that shows formattedPhone in the message
                // and in the toolbar.
                navigate {
                    goForward(
                        FlowResultStatusScreen(
                            FlowScreenStatus.NEW, getStringApp(R.string.success_request_invite),
                            getStringApp(
                                R.string.success_request_invite_msg, state.formattedPhone
                            ),
                            emptyList(), true, toolbarInfo = state.formattedPhone
                        )
                    )
                }

            }.addTo(disposable)

    }


    fun onSendClicked(phone: String) {

        // With no attempts left, the request is not sent and only an error is shown.
        if (state.leftAttempts == 0)
            updateState {
                state.copy(errorMsg = getStringApp(R.string.auth_no_attempts_left))
            }
        else
            validatePhoneAndSend(phone)

    }

    private fun validatePhoneAndSend(phone: String) {
        // formattedPhone keeps the raw input for display, while phoneUser keeps digits only: "+7
        // (912) 345-67-89" becomes "79123456789", which passes the 11-digit check.
        state.formattedPhone = phone
        state.phoneUser = phone.replace("[^0-9]+".toRegex(), "")
        if (!state.phoneUser.matches("^[0-9]{11}$".toRegex())) {
            updateState {
                state.copy(errorMsg = getStringApp(R.string.validate_phone_input_error))
            }
            return
        }
        // Clears any earlier error before the network call.
        updateState { state.copy(errorMsg = "") }


        disposable.run {
            // On success, leftAttempts becomes maxAttempts minus currentAttempt from the response,
            // for example 3 - 1 = 2. The countdown emits 1 to 30, one value per second, starting
            // at once.
            repo.sendCodeAuth(state.phoneUser)
                .doOnSubscribe { uiActions.execute { it.view!!.findViewById<View>(R.id.progressLayout).visible(true) } }
                .doAfterTerminate { uiActions.execute { it.view!!.findViewById<View>(R.id.progressLayout).visible(false) } }
                .subscribe({ rest ->

                    state.leftAttempts = rest.maxAttempts - rest.currentAttempt

                    // Code sent: switch to code input and start a 30-second resend countdown
                    updateState { state.copy(
                        sendCodeText = getStringApp(R.string.retry_send_code),
                        hintText = getStringApp(R.string.enter_code_hint, phone),
                        phoneTvText = phone,
                        phoneEtVisible = false,
                        sendCodeVisible = false,
                        countDownTextVisible = true,
                        passCodeVisible = true,
                        countDown = Resource.Success(
                            Observable.intervalRange(1, 30, 0, 1, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                        )
                    ) }
                }) { error ->
                    handleError(error)
                }
                .addTo(this)
        }
    }


    fun sendPasscode(pass: CharSequence) {
        disposable.run {
            // Verifies the code against the digits-only phone stored by validatePhoneAndSend.
            repo.verifyPhone(state.phoneUser, pass.toString())
                .doOnSubscribe { uiActions.execute { it.view!!.findViewById<View>(R.id.progressLayout).visible(true) } }
                .doAfterTerminate { uiActions.execute { it.view!!.findViewById<View>(R.id.progressLayout).visible(false) } }
                .ioToMain().subscribe({
                    // An existing application ends at the check screen; otherwise the promo code
                    // is requested next.
                    if (alreadyExist) {
                        navigate {
                            goForward(
                                FlowResultStatusScreen(
                                    FlowScreenStatus.NEW,
                                    getStringApp(R.string.check),
                                    getStringApp(R.string.check_description),
                                    emptyList(),
                                    false,
                                    toolbarInfo = state.formattedPhone
                                )
                            )
                        }
                    } else
                        requestPromocode()
                }, ::handleError)
                .addTo(this)
        }
    }


    override fun showSystemMessage(apiErrors: List<ApiErrors>) {
        // Hides progress in both branches below.
        uiActions.execute { it.view!!.findViewById<View>(R.id.progressLayout).visible(false) }
        // Path set by a failed promo-code request: the base message is shown, the flag is cleared,
        // and the form is reset on Main.
        if (withoutOverride) {
            super.showSystemMessage(apiErrors)
            withoutOverride = false
            launch(Dispatchers.Main) {
                restoreInitialState()
            }
        } else {
            // Otherwise all errors are joined one per line into errorMsg.
            updateState { state.copy(errorMsg = apiErrors.joinToString("\n")) }
            // Remaining attempts are reported in the first error's extra data
            apiErrors.first().extra?.let { extra ->
                val cur = extra["current_attempt"]?.toInt()
                val max = extra["max_attempts"]?.toInt()
                // Both counters must be present to update the attempts: current 3 and max 3 give
                // 0, which opens AttempsErrorScreen.
                if (cur != null && max != null) {
                    state.leftAttempts = max - cur
                    if (state.leftAttempts == 0) {
                        navigate { goForward(AttempsErrorScreen()) }
                    }
                }
            }
        }
    }

    /**
     * Returns to phone entry with 3 attempts, an empty code and no countdown, and clears the
     * phoneEt text through the view. formattedPhone is left unchanged.
     */
    private fun restoreInitialState() {
        countDownDisposable?.dispose()
        updateState {
            state.copy(
                errorMsg = "",
                passCode = Resource.Success(""),
                leftAttempts = 3,
                phoneUser = "",
                sendCodeText = getStringApp(R.string.send_phone),
                hintText = getStringApp(R.string.phone_input_hint),
                phoneTvText = getStringApp(R.string.send_phone),
                phoneEtVisible = true,
                sendCodeVisible = true,
                countDownTextVisible = false,
                passCodeVisible = false,
                countDown = Resource.Empty
            )
        }
        uiActions.execute {
            it.view!!.findViewById<GradientErrorEditText>(R.id.phoneEt).setText("")
        }
    }

    /**
     * Shows the send button again, which keeps the retry text set after the first send, hides code
     * input, and empties the countdown resource.
     */
    fun onCountDownComplete() {
        updateState {
            state.copy(
                sendCodeVisible = true,
                passCodeVisible = false,
                countDown = Resource.Empty,
            )
        }
    }
}
