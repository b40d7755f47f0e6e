/*
 * A view model for the touch-ID screen, starting from an empty TouchIdViewState. Its UI action
 * channel and navigator arrive by injection, and it requests the TouchIdScreen argument with an
 * empty handler.
 */
package com.norretra.next.presentation.auth.touch

import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.presentation.TouchIdScreen

import javax.inject.Inject

import me.aartikov.alligator.AndroidNavigator

class TouchIdViewModel
@Inject constructor(
    override val uiActions : UiActionsLive,
    override val navigator: AndroidNavigator
) : BaseViewModel<TouchIdViewState>(TouchIdViewState()){

    init {

        getArg<TouchIdScreen>{

        }

    }
}
