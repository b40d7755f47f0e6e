/*
 * Checks an entered pin against the stored one, counts wrong tries in Prefs and picks the next
 * screen. Three or more wrong tries, seen on creation or after a failure, reset navigation to the
 * attempts error screen.
 */
package com.norretra.next.presentation.entry

import android.widget.Toast
import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.environment.firebase.NextFirebaseMessagingService
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.presentation.AttempsErrorScreen
import com.norretra.next.presentation.AuthScreen
import com.norretra.next.presentation.BottomNavigationHostScreen
import com.norretra.next.presentation.CodeEntryScreen
import com.norretra.next.presentation.common.successerror.ActionBtn
import javax.inject.Inject
import kotlinx.coroutines.Job
import me.aartikov.alligator.AndroidNavigator

class CodeEntryViewModel @Inject constructor(
  override val uiActions: UiActionsLive,
  override val navigator: AndroidNavigator
) : BaseViewModel<CodeEntryViewState>(viewState = CodeEntryViewState()) {

  init {

    getArg<CodeEntryScreen> { }

    // Checked on creation, so a screen reopened after three failures goes straight to the error
    // screen.
    if (Prefs.UserEntry.pinCodeEnterAttempts >= 3) {
      navigate { reset(AttempsErrorScreen(actionBtn = ActionBtn("Войти"))) }
    }
  }

  fun onPinEntered(pin: String) {
    if (pin == Prefs.UserEntry.pinCode) {
      Prefs.UserEntry.pinCodeEnterAttempts = 0
      onSuccess()
    } else {

      // E.g. the counter going from 2 to 3 triggers the error screen; the wrong-pin toast is still
      // shown.
      Prefs.UserEntry.pinCodeEnterAttempts++

      if (Prefs.UserEntry.pinCodeEnterAttempts >= 3) {
        navigate { reset(AttempsErrorScreen(actionBtn = ActionBtn("Войти"))) }
      }
      uiActions.execute {
        Toast.makeText(it.requireActivity(), R.string.wrong_pin_error, Toast.LENGTH_SHORT).show()
      }
    }
  }

  fun onSuccess(): Job = navigate {
    // The pending screen is passed once and then cleared, so a later success does not open it
    // again.
    reset(BottomNavigationHostScreen(scr = NextFirebaseMessagingService.pendingScreen))
    NextFirebaseMessagingService.pendingScreen = null
  }

  fun forgotPassword() {
    navigate {
      goForward(AuthScreen(Prefs.User.phone))
    }
  }
}
