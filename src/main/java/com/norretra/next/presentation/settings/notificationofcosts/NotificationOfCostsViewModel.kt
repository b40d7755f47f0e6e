/*
 * Loads the cost notification setting from its repository, publishes it as view state, and handles
 * back navigation for the screen. On construction it reads the screen argument, then starts a
 * subscription in which each emission replaces the state's data with a success value.
 */
package com.norretra.next.presentation.settings.notificationofcosts

import com.norretra.next.data.NotificationOfCostsEntity
import com.norretra.next.data.notificationofcosts.NotificationOfCostsRepo
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.NotificationOfCostsScreen
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.aartikov.alligator.AndroidNavigator

class NotificationOfCostsViewModel @Inject constructor(
    uiActions: UiActionsLive,
    navigator: AndroidNavigator,

    private val notificationOfCostsRepo: NotificationOfCostsRepo
) : BaseViewModel<NotificationOfCostsViewState>(NotificationOfCostsViewState()){

    override val uiActions: UiActionsLive = uiActions
    override val navigator: AndroidNavigator = navigator

    init {
        getArg<NotificationOfCostsScreen> {
        }
        init()
    }

    /**
     * Subscription errors are printed and passed to handleError, and this code leaves the state
     * unchanged on that path.
     */
    private fun init() = launch {
        sub(notificationOfCostsRepo, {
            updateState { map(it) }
        }, { thr ->
            thr.printStackTrace()
            handleError(thr)
        })
    }

    /**
     * Copies the current state so its other fields survive, and puts isOn and threshold into a
     * Success resource.
     */
    internal fun map(notificationOfCostsEntity: NotificationOfCostsEntity): NotificationOfCostsViewState {
        val notificationOfCostsData = NotificationOfCostsData(notificationOfCostsEntity.isOn, notificationOfCostsEntity.threshold)
        return state.copy(data = Resource.Success(notificationOfCostsData))
    }

    fun goBack() {
        navigate {
            this.goBack()
        }
    }
}
