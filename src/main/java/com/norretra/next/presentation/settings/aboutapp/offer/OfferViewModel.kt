/*
 * Backs the offer screen with navigation and an OfferViewState that starts empty and is never
 * updated in this class.
 */
package com.norretra.next.presentation.settings.aboutapp.offer

import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.presentation.OfferScreen
import javax.inject.Inject
import me.aartikov.alligator.AndroidNavigator

class OfferViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator
) :
    BaseViewModel<OfferViewState>(OfferViewState()) {

    init {
        getArg<OfferScreen> {}
    }
}
