/*
 * Seeds the screen state from its navigation argument: at construction getArg reads the
 * AboutTariffPromoScreen, and its summary is stored as a successful tariffSummary in place of the
 * Empty default.
 */
package com.norretra.next.presentation.flowAfterPromo.abouttariff

import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.AboutTariffPromoScreen

import javax.inject.Inject

import me.aartikov.alligator.AndroidNavigator

class AboutTariffPromoViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator
) : BaseViewModel<AboutTariffPromoViewState>(AboutTariffPromoViewState()) {

    init {
        getArg<AboutTariffPromoScreen> {
            updateState {
                // Here this@getArg is the screen argument, not the view model.
                state.copy(tariffSummary = Resource.Success(this@getArg.summary))
            }
        }
    }
}
