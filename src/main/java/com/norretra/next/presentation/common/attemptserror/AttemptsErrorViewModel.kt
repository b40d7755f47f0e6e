/*
 * Holds the attempts-error screen's state and handles its navigation. When it is created, it
 * copies the screen argument's action button, if there is one, into the state. Retry then does one
 * of two things: it returns a "reload" result to the previous screen, or, when a button was given,
 * it logs out, clears the PIN attempt counter and restarts at the auth screen.
 */
package com.norretra.next.presentation.common.attemptserror

import com.norretra.next.data.auth.AuthRepo
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.AttempsErrorScreen
import com.norretra.next.presentation.AuthScreen
import com.norretra.next.presentation.ChatScreen
import com.norretra.next.presentation.StringResult
import javax.inject.Inject
import me.aartikov.alligator.AndroidNavigator

class AttemptsErrorViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator,
    private val authRepo: AuthRepo,
) : BaseViewModel<AttemptsErrorViewState>(AttemptsErrorViewState()) {


    init {
        getArg<AttempsErrorScreen> {
            // Without actionBtn the state stays Empty, and onRetryClick treats that as the plain
            // reload case.
            if (actionBtn != null) {
                updateState {
                    state.copy(
                        actionButton = Resource.Success(actionBtn)
                    )
                }
            }
        }
    }

    fun onRetryClick() {
        if (state.actionButton == Resource.Empty) {
            navigate { goBackWithResult(StringResult("reload")) }
        } else {
            authRepo.logout()
            // The counter is zeroed before the reset so the auth flow starts with no failed PIN
            // attempts counted.
            Prefs.UserEntry.pinCodeEnterAttempts = 0

            navigate {
                reset(AuthScreen())
            }
        }
    }

    fun showChatScreen() {
        navigate { goForward(ChatScreen()) }
    }
}
