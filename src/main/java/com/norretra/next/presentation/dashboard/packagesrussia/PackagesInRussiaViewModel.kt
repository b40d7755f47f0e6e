/*
 * Prepares PackagesInRussiaFragment's state: in init, the packages passed as the
 * PackagesInRussiaScreen argument are stored as Resource.Success, so the fragment renders them
 * with no loading step.
 */
package com.norretra.next.presentation.dashboard.packagesrussia

import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.PackagesInRussiaScreen
import javax.inject.Inject
import me.aartikov.alligator.AndroidNavigator

class PackagesInRussiaViewModel @Inject constructor(
        override val uiActions: UiActionsLive,
        override val navigator: AndroidNavigator
) :
        BaseViewModel<PackagesInRussiaViewState>(PackagesInRussiaViewState()) {

    init {
        getArg<PackagesInRussiaScreen> {
            updateState {
                // this@getArg refers to the screen argument, because inside updateState a bare
                // this is another receiver.
                state.copy(data = Resource.Success(this@getArg.packages))
            }
        }
    }
}
