/*
 * Runs phone-number sign-in: it asks AuthRepo to send a verification code, keeps the remaining
 * attempts and a resend countdown in the view state, then submits the entered code and navigates
 * onward. The init block resets the state and then applies AuthScreen arguments, which may preset
 * the phone number and the code. Every repository call is an Rx chain switched to the main thread,
 * with a progress overlay shown on subscribe and hidden on termination. showSystemMessage reads
 * attempt counts from API errors and can move to AttempsErrorScreen.
 */
package com.norretra.next.presentation.auth

import androidx.core.hardware.fingerprint.FingerprintManagerCompat

import com.norretra.next.NextApplication
import com.norretra.next.R
import com.norretra.next.data.ApiErrors
import com.norretra.next.data.AttemtsRest
import com.norretra.next.data.auth.AuthRepo
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.ioToMain
import com.norretra.next.framework.visible
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.common.getStringApp
import com.norretra.next.presentation.AdditionalNumbersDetailsScreen
import com.norretra.next.presentation.AttempsErrorScreen
import com.norretra.next.presentation.AuthScreen
import com.norretra.next.presentation.BottomNavigationHostScreen
import com.norretra.next.presentation.CreateEntryPasswordScreen
import com.norretra.next.presentation.TouchIdScreen
import com.norretra.next.presentation.dashboard.numberpicker.AdditionalNumbers
import com.norretra.next.presentation.settings.changepassword.ChangePasswordStatus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import android.view.View
import android.widget.Button

import javax.inject.Inject

import me.aartikov.alligator.AndroidNavigator

class AuthViewModel @Inject constructor(
  override val uiActions: UiActionsLive,
  override val navigator: AndroidNavigator,
  private val authRepo: AuthRepo
) : BaseViewModel<AuthViewState>(AuthViewState()) {

  /**
   * Disposed on reset, when the view model is cleared and before a new countdown resource is
   * stored.
   */
  var countDownDisposable: Disposable? = null

  init {
    // Runs before the arguments are read, so isAdditionalNumber starts false and leftAttempts
    // starts at 3 until the arguments or a server reply change them.
    restoreInitialState()
    getArg<AuthScreen> {
      // Set first, so a preset phone number asks for the kind of code this screen is for.
      state.isAdditionalNumber = isAdditionalNumber
      if (phoneNumber.isNotEmpty()) {
        validatePhoneAndSend(phoneNumber)
      }
      // An additional-number session clears the stored addition token; a normal session loads the
      // saved phone into the state instead.
      if (isAdditionalNumber) {
        state.shouldStartDashboard = true
        Prefs.User.additionToken = ""
      } else {
        updateState { state.copy(phoneUser = Prefs.User.phone) }
      }
      if (code.isNotEmpty()) {
        // After one second on the main dispatcher, the preset code is published as a successful
        // passCode resource.
        launch(Dispatchers.Main) {
          delay(1000)
          updateState { state.copy(passCode = Resource.Success(this@getArg.code)) }
        }
      }
    }
  }

  fun onSendClicked(phone: String) {
    // leftAttempts only reaches 0 from server attempt counts; in that case the message is shown
    // and no code request is made.
    if (state.leftAttempts == 0) {
      updateState {
        state.copy(
            errorMsg = getStringApp(
                R.string.auth_no_attempts_left
          )
        )
      }
      return
    }
    validatePhoneAndSend(phone)
  }

  fun validatePhoneAndSend(phone: String) {
    // Only digits are kept, so "+7 (912) 345-67-89" is sent as "79123456789", while phoneTvText
    // below still shows the raw input.
    state.phoneUser = phone.replace("[^0-9]+".toRegex(), "")
    authRepo.sendCodeAuth(state.phoneUser, state.isAdditionalNumber)
        .ioToMain()
        .doOnSubscribe { showProgressState(true) }
        .doAfterTerminate { showProgressState(false) }
        .subscribe({ restSend: AttemtsRest ->
          if (restSend.currentAttempt != 0) {
            // A currentAttempt of 0 leaves leftAttempts unchanged; maxAttempts 3 with
            // currentAttempt 1 gives 2.
            state.leftAttempts = restSend.maxAttempts - restSend.currentAttempt
          }
          updateState {
            val newState = state.copy(
                sendCodeText = getStringApp(R.string.retry_send_code),
                hintText = getStringApp(R.string.auth_waiting_code),
                phoneTvText = phone,
                phoneEtVisible = false,
                sendCodeVisible = false,
                passCodeVisible = true,
                countDownTextVisible = true
            )
            // Start a 30-second resend countdown only if none is running
            if (newState.countDown == Resource.Empty) {
              // intervalRange(1, 30, 0, 1, SECONDS) emits 1 to 30, one per second, starting at
              // once. Because countDown is Empty only after a reset or onCountDownComplete, a
              // resend during a running countdown keeps the existing one.
              countDownDisposable?.dispose()
              newState.countDown = Resource.Success(
                  Observable.intervalRange(
                      1, 30, 0, 1, TimeUnit.SECONDS
                  ).observeOn(
                      AndroidSchedulers.mainThread()
                  )
              )
            }
            newState
          }
        }, ::handleError)
        .addTo(disposable)
  }

  /**
   * Additional numbers reset the stack to their details screen, built from phoneUser with empty
   * text fields. A normal login resets to the bottom-navigation host when shouldStartDashboard is
   * set, and otherwise goes on to the fingerprint choice.
   */
  fun sendPasscode(pass: CharSequence) {
    if (state.isAdditionalNumber) {
      authRepo.loginAdditionalNumber(state.phoneUser, pass.toString())
          .ioToMain()
          .doOnSubscribe { showProgressState(true) }
          .doAfterTerminate { showProgressState(false) }
          .subscribe(Action {
            navigate {
              reset(
                  AdditionalNumbersDetailsScreen(
                      AdditionalNumbers(
                          "",
                          state.phoneUser,
                          "",
                          false
                )
                  )
              )
            }
          }, ::handleError)
          .addTo(disposable)
    } else {
      authRepo.login(state.phoneUser, pass.toString())
          .ioToMain()
          .doOnSubscribe { showProgressState(true) }
          .doAfterTerminate { showProgressState(false) }
          .subscribe(
              { if (state.shouldStartDashboard) navigate { reset(BottomNavigationHostScreen()) } else resolveFingerprint() },
              ::handleError
        )
          .addTo(disposable)
    }
  }

  private fun showProgressState(progress: Boolean) {
    uiActions.execute {
      // progress true shows the overlay and disables the send button; false does the reverse.
      it.view!!.findViewById<View>(R.id.progressLayout).visible(progress)
      (it.view!!.findViewById<View>(R.id.sendCode) as Button).isEnabled = !progress
    }
  }

  private fun resolveFingerprint() {
    val mFingerprintManagerCompat = FingerprintManagerCompat.from(NextApplication.instance)
    // The touch ID screen needs both detected hardware and at least one enrolled fingerprint;
    // otherwise the user creates an entry password in INPUT_NEW mode.
    if (mFingerprintManagerCompat.isHardwareDetected && mFingerprintManagerCompat.hasEnrolledFingerprints()) {
      navigate { goForward(TouchIdScreen()) }
    } else {
      navigate { goForward(CreateEntryPasswordScreen(ChangePasswordStatus.INPUT_NEW)) }
    }
  }

  override fun showSystemMessage(apiErrors: List<ApiErrors>) {
    updateState {
      state.copy(
          errorMsg = apiErrors.joinToString("\n")
    )
    }
    // Attempt counts come only from the first error's extra map, as strings under current_attempt
    // and max_attempts.
    val currentAttemptStr =
      apiErrors.first().extra?.get("current_attempt")
    val currentAttempt = if (currentAttemptStr != null) Integer.parseInt(currentAttemptStr) else null
    val maxAttemptStr =
      apiErrors.first().extra?.get("max_attempts")
    val maxAttempt = if (maxAttemptStr != null) Integer.parseInt(maxAttemptStr) else null
    // Both counts must be present and currentAttempt nonzero; max_attempts 3 with current_attempt
    // 3 leaves 0 and opens AttempsErrorScreen.
    if (currentAttempt != null && maxAttempt != null && currentAttempt != 0) {
      state.leftAttempts = maxAttempt - currentAttempt
      if (state.leftAttempts == 0) {
        navigate { goForward(AttempsErrorScreen()) }
      }
    }
  }

  fun restoreInitialState() {
    Prefs.User.additionToken = ""
    // Set before the new state is built, so the rebuilt state always carries isAdditionalNumber
    // false.
    state.isAdditionalNumber = false
    countDownDisposable?.dispose()
    updateState {
      AuthViewState(
          leftAttempts = 3,
          phoneUser = "",
          sendCodeText = getStringApp(
              R.string.sendCode
        ),
          hintText = getStringApp(
              R.string.auth_hint_title
        ),
          phoneTvText =
          if (Prefs.User.phone.isNotEmpty()) getStringApp(R.string.auth_enter) else getStringApp(
              R.string.change_user
        ),
          countDown = Resource.Empty,
          errorMsg = "",
          isAdditionalNumber = state.isAdditionalNumber
      )
    }
  }

  override fun onCleared() {
    super.onCleared()
    // Stops the countdown along with the base class cleanup.
    countDownDisposable?.dispose()
  }

  /**
   * Setting countDown back to Empty lets the next successful send start a fresh 30-second
   * countdown, and the send button reappears.
   */
  fun onCountDownComplete() {
    updateState {
      state.copy(
          sendCodeVisible = true,
          countDownTextVisible = false,
          countDown = Resource.Empty
      )
    }
  }
}
