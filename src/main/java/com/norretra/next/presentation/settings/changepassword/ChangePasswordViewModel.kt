/*
 * Drives a three-step PIN flow: check the old PIN, type a new one, then repeat it. Each step is a
 * fresh ChangePasswordScreen that replaces the last and carries the status, the earlier PIN and
 * the biometric flag, which init copies into fields and state. proceed acts on the current status,
 * writes Prefs.UserEntry and shows toasts through uiActions.
 */
package com.norretra.next.presentation.settings.changepassword

import android.widget.Toast
import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.presentation.ChangePasswordScreen
import com.norretra.next.presentation.SettingsScreen
import me.aartikov.alligator.AndroidNavigator
import javax.inject.Inject

class ChangePasswordViewModel @Inject constructor(
        override val uiActions: UiActionsLive,
        override val navigator: AndroidNavigator
) : BaseViewModel<ChangePasswordViewState>(ChangePasswordViewState()) {

    /**
     * Carried from screen to screen so biometrics can be turned back on once the new PIN is
     * confirmed.
     */
    var bioEnabled = false
    /**
     * Starts empty and then takes previousPin from the screen arguments, so at REPEAT_NEW it holds
     * the PIN typed on the step before.
     */
    var newPinCode: String
    init {
        newPinCode = ""
        getArg<ChangePasswordScreen>{
            bioEnabled = bio
            newPinCode = previousPin
            updateState {
                state.copy(
                        data = Resource.Success(status),
                        verificationMode = verifyMode,
                        shouldDisableAuth = disableAuth
                )
            }
        }
    }

    fun cancel() {
        navigate { goBack() }
    }

    fun proceed(currentCode: String) {
            // Does nothing while data is not Success, so input is ignored until init has read the
            // screen arguments.
            state.data onSuccess {
                when (it){
                    ChangePasswordStatus.INPUT_OLD -> {
                        // An empty stored PIN accepts any input, so a user with no PIN passes this
                        // step.
                        if (Prefs.UserEntry.pinCode.isNotEmpty() && currentCode != Prefs.UserEntry.pinCode) {
                            uiActions.execute { fragment -> Toast.makeText(fragment.requireActivity(), R.string.wrong_pin_error, Toast.LENGTH_SHORT).apply { show() } }
                        } else navigate {
                            // In verification mode the old PIN only confirms turning protection
                            // off. This step clears the PIN and biometrics, clears
                            // enterAuthEnabled if asked to, and resets the stack to settings.
                            if (state.verificationMode){
                                if (state.shouldDisableAuth){
                                    Prefs.UserEntry.enterAuthEnabled = false
                                }
                                Prefs.UserEntry.bioMetricEnabled = false
                                Prefs.UserEntry.pinCodeEnabled = false
                                Prefs.UserEntry.pinCode = ""
                                reset(SettingsScreen())
                            }else{
                                replace(ChangePasswordScreen(ChangePasswordStatus.INPUT_NEW))
                            }
                        }

                    }
                    ChangePasswordStatus.INPUT_NEW -> {
                        // The first entry is not checked here. It goes to the REPEAT_NEW screen as
                        // an argument, together with the biometric flag.
                        navigate { replace(ChangePasswordScreen(ChangePasswordStatus.REPEAT_NEW, currentCode, bio = bioEnabled)) }
                    }
                    ChangePasswordStatus.REPEAT_NEW -> {
                        if (newPinCode == currentCode) {
                            Prefs.UserEntry.pinCode = currentCode
                            Prefs.UserEntry.pinCodeEnabled = true
                            Prefs.UserEntry.enterAuthEnabled = true
                            if (bioEnabled) Prefs.UserEntry.bioMetricEnabled = true
                            // The toast is shown by this screen, so it goes before the screen is left.
                            uiActions.execute { fragment -> Toast.makeText(fragment.requireActivity(), R.string.pin_updated, Toast.LENGTH_SHORT).apply { show() } }
                            navigate { goBack() }
                        } else uiActions.execute { fragment -> Toast.makeText(fragment.requireActivity(), R.string.wrong_pin_error, Toast.LENGTH_SHORT).apply { show() } }
                    }
                }
            }
    }

}
