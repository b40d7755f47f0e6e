/*
 * Holds FaqViewState for the FAQ screen. It overrides the injected UI actions and navigator for
 * BaseViewModel, and its init block calls getArg typed to FaqScreen.
 */
package com.norretra.next.presentation.faq

import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.presentation.FaqScreen
import javax.inject.Inject
import me.aartikov.alligator.AndroidNavigator

class FaqViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator,
) : BaseViewModel<FaqViewState>(FaqViewState()) {

    init {
        getArg<FaqScreen> {
        }
    }
}
