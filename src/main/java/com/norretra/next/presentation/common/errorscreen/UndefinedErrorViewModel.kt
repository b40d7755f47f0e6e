/*
 * Fills the error screen state once, at creation, from the UndefinedErrorScreen arguments. For a
 * LOGOUT error it also starts a logout right away. It then serves the fragment's navigation
 * requests.
 */
package com.norretra.next.presentation.common.errorscreen

import com.norretra.next.data.auth.AuthRepo
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.AuthScreen
import com.norretra.next.presentation.ChatScreen
import com.norretra.next.presentation.UndefinedErrorScreen

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.aartikov.alligator.AndroidNavigator

class UndefinedErrorViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator,
    private val authRepo: AuthRepo

) : BaseViewModel<UndefinedErrorViewState>(UndefinedErrorViewState()) {

    init {
        getArg<UndefinedErrorScreen> {
            state.previousScreen = screen
            state.errorState = blocked
            // An empty message keeps Loading, so the fragment never overwrites its description.
            if (errorMessage.isNotEmpty())
                state.errorMessage = Resource.Success(errorMessage)
            if (blocked == ErrorState.LOGOUT)
                logout()
        }
        // Publishes a copy of the state, which was changed in place above.
        updateState { state.copy() }
    }

    fun onRetryClick() {
        // Without a stored previous screen, the retry button does nothing.
        state.previousScreen?.let {
            navigate { reset(it) }
        }
    }

    fun openChat() = navigate { goForward(ChatScreen()) }

    fun openAuth() = navigate { goForward(AuthScreen()) }

    /**
     * Runs in a launched coroutine, so logout, the 30 ms pause and resetAuth happen in that order.
     */
    fun logout() = launch {
        authRepo.logout()
        delay(30)
        authRepo.resetAuth()
    }

}
