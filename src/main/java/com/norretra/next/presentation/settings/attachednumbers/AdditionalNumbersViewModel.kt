/*
 * Loads the attached phone numbers from the repository into a Resource-wrapped list and sends the
 * user to the details or add-number screens. The state starts as Loading, and init calls refresh
 * right after reading the screen argument. Each repository emission replaces the list with
 * Success, and failures go to handleError. Navigation only pushes screens forward and does not
 * change the state.
 */
package com.norretra.next.presentation.settings.attachednumbers

import com.norretra.next.data.additionalnumbers.AdditionalNumbersEntity
import com.norretra.next.data.additionalnumbers.AdditionalNumbersRepo
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.AdditionalNumbersDetailsScreen
import com.norretra.next.presentation.AdditionalNumbersScreen
import com.norretra.next.presentation.AuthScreen
import com.norretra.next.presentation.dashboard.numberpicker.AdditionalNumbers
import javax.inject.Inject
import me.aartikov.alligator.AndroidNavigator

class AdditionalNumbersViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator,
    private val repo: AdditionalNumbersRepo
) : BaseViewModel<AdditionalNumbersViewState>(AdditionalNumbersViewState()) {

    init {
        getArg<AdditionalNumbersScreen> {}
        refresh()
    }

    /**
     * Copies the current state and changes only options, so any other state fields keep their
     * values. Each entity field is passed in order to the AdditionalNumbers constructor. An empty
     * list becomes Success with no items, not Loading.
     */
    private fun map(notificationEntities: List<AdditionalNumbersEntity>): AdditionalNumbersViewState {
        return state.copy(
            options = Resource.Success(notificationEntities.map {
                AdditionalNumbers(
                    it.additionalName,
                    it.phone,
                    it.token,
                    it.current
                )
            })
        )
    }

    /**
     * Passes repo.sub a success callback that rebuilds the state with map, and an error callback.
     * It is public, so it can run again after the call in init.
     */
    fun refresh() {
        repo.sub({
            updateState {
                map(it)
            }
        }, { throwable ->
            handleError(throwable)
        })
    }

    /**
     * The selected item goes unchanged into the details screen as its argument.
     */
    fun openDetailAdditionalNumber(numbers: AdditionalNumbers){
        navigate {
            goForward(AdditionalNumbersDetailsScreen(numbers))
        }
    }

    fun openAddNumberScreen(){
        navigate {
            // isAdditionalNumber = true sends the auth flow into attaching a further number.
            goForward(AuthScreen(isAdditionalNumber = true))
        }
    }
}
