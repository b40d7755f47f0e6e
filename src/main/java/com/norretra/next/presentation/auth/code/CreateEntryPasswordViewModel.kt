/*
 * Runs a two-step PIN setup. At INPUT_NEW, the entered code is carried to a new
 * CreateEntryPasswordScreen at REPEAT_NEW, and that screen's instance compares the two entries. A
 * match stores the PIN in Prefs and enables entry auth. Skipping clears those Prefs. Both paths
 * end on the main screen.
 */
package com.norretra.next.presentation.auth.code

import android.widget.Toast
import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.presentation.BottomNavigationHostScreen
import com.norretra.next.presentation.CreateEntryPasswordScreen
import com.norretra.next.presentation.settings.changepassword.ChangePasswordStatus
import me.aartikov.alligator.AndroidNavigator
import javax.inject.Inject

class CreateEntryPasswordViewModel @Inject constructor(

    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator

): BaseViewModel<CreateEntryPasswordViewState>(CreateEntryPasswordViewState()) {


    var newPinCode = ""



    init {
        getArg<CreateEntryPasswordScreen> {
            // previousPin is the first entry carried over from the INPUT_NEW step. It stays empty
            // until a screen argument supplies it.
            newPinCode = previousPin
            updateState {
                state.copy(data = Resource.Success(status))
            }

        }
    }
    fun proceed(currentCode: String) {
        state.data.onSuccess {
            when (it) {
                ChangePasswordStatus.INPUT_NEW -> {
                    navigate {
                        // The first code travels only as a screen argument, and replace swaps out
                        // the current screen.
                        replace(CreateEntryPasswordScreen(ChangePasswordStatus.REPEAT_NEW, currentCode))
                    }
                }
                ChangePasswordStatus.REPEAT_NEW -> {
                    // On a mismatch the user stays on the repeat screen, and nothing is written to
                    // Prefs.
                    if (newPinCode == currentCode) {
                        Prefs.UserEntry.pinCode = currentCode
                        Prefs.UserEntry.pinCodeEnabled = true
                        Prefs.UserEntry.enterAuthEnabled = true
                        openMainScreen()
                    } else {
                        uiActions.execute {
                            Toast.makeText(it.requireActivity(), R.string.wrong_pin_error ,Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                else -> {}
            }
        }
    }

    fun onSkipBtnClick() {
        // Skipping resets all three PIN-related Prefs values, so a PIN saved earlier is discarded.
        Prefs.UserEntry.pinCode = ""
        Prefs.UserEntry.pinCodeEnabled = false
        Prefs.UserEntry.enterAuthEnabled = false
        openMainScreen()
    }


    fun openMainScreen() {
        navigate {
            // reset makes the main screen the only screen in navigation.
            reset(BottomNavigationHostScreen())
        }
    }

}
