/*
 * Shows delivery details passed in with the screen and keeps them current by polling the
 * connection status from FlowPromoRepo. Each poll either leaves for a result-status screen when
 * the numeric status is outside 2..3, or replaces the delivery data in state when it has changed.
 */
package com.norretra.next.presentation.flowAfterPromo.delivery

import com.norretra.next.data.flowpromo.FlowPromoRepo
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.presentation.DeliveryInfoScreen
import com.norretra.next.presentation.FlowResultStatusScreen
import com.norretra.next.presentation.flowAfterPromo.resultstatus.getNewStatusState
import com.norretra.next.presentation.flowAfterPromo.resultstatus.mapDeliveryData
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import me.aartikov.alligator.AndroidNavigator
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DeliveryInfoViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator,
    private val repo: FlowPromoRepo
): BaseViewModel<DeliveryInfoViewState>(DeliveryInfoViewState()) {

    /**
     * Reads the argument before polling starts so that deliveryInfo is already Success. If getArg
     * never supplies a screen, state stays Empty and every polled update is dropped at the
     * onSuccess check.
     */
    init {
        getArg<DeliveryInfoScreen> { screen ->
            updateState { state.copy(deliveryInfo = Resource.Success(screen.deliveryData)) }
        }
        observeAppForConnectionStatus()
    }

    /**
     * repeatWhen resubscribes only on completion, so an error goes to handleError and ends polling
     * for good.
     */
    private fun observeAppForConnectionStatus() {
        // Re-polls the status every 5 seconds until the view model is disposed
        repo.applicationConnectStatus
            .repeatWhen { completed -> completed.delay(5, TimeUnit.SECONDS) }
            .takeUntil { disposable.isDisposed }
            .subscribeBy(
                onError = this::handleError,
                onNext = {
                    if (it.status == null) return@subscribeBy

                    if (it.status.status < 2 || it.status.status > 3) {
                        // A status of 1 or 4 lands here, while 2 and 3 fall through to the
                        // delivery update. A null result from getNewStatusState skips navigation.
                        getNewStatusState(it.status)?.let {status ->
                            navigate {
                                reset(FlowResultStatusScreen(
                                    status.status,
                                    title = status.title,
                                    description = status.description,
                                    actionBtns = status.actionBtns
                                ))
                            }
                        }
                        // Returns even when no navigation happened, so an out-of-range status
                        // never touches the delivery data.
                        return@subscribeBy
                    }

                    val newDeliveryData = it.status.delivery.mapDeliveryData()

                    state.deliveryInfo.onSuccess {
                        // Compares by equality, so an unchanged or unmappable poll emits no new
                        // state.
                        if (newDeliveryData != null && newDeliveryData != it) {
                            updateState { state.copy(deliveryInfo = Resource.Success(newDeliveryData)) }
                        }
                    }
                }
            ).addTo(disposable)
    }
}
