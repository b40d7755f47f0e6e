/*
 * Reads a go-back flag from the screen argument into state once, at construction. It later uses
 * that flag to choose between returning to the previous screen and moving forward to the
 * send-application screen.
 */
package com.norretra.next.presentation.flowAfterPromo.termsofuse

import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.presentation.SendApplicationScreen
import com.norretra.next.presentation.TermsOfUseScreen

import javax.inject.Inject

import kotlinx.coroutines.Job

import me.aartikov.alligator.AndroidNavigator

class TermsOfUseViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator,
) : BaseViewModel<TermsOfUseViewState>(TermsOfUseViewState()) {

    init {
        getArg<TermsOfUseScreen> {
            state.shouldGoBack = shouldGoBack
        }
    }

    fun showApplicationScreen(): Job = navigate {
        if (state.shouldGoBack) {
            goBack()
            // Without this return, the block would also go forward after going back.
            return@navigate
        }
        goForward(SendApplicationScreen(true))

    }

}
