/*
 * Backs the About screen: it starts from an empty state and turns any requested screen into
 * forward navigation through the injected navigator.
 */
package com.norretra.next.presentation.settings.aboutapp

import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.presentation.AboutAppScreen

import javax.inject.Inject

import me.aartikov.alligator.AndroidNavigator
import me.aartikov.alligator.Screen

class AboutAppViewModel @Inject constructor(
        override val uiActions: UiActionsLive,
        override val navigator: AndroidNavigator
) : BaseViewModel<AboutAppViewState>(AboutAppViewState()) {


    init {
        // Reads the AboutAppScreen argument with an empty block, so nothing from it is kept.
        getArg<AboutAppScreen> {
        }
    }


    fun goTo(screen: Screen) {
        navigate { goForward(screen) }
    }

}
