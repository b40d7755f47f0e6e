/*
 * Starts the view model's two data loads. Ranges from the repo are stored in state as
 * Resource.Success, and cities are kept in availableCities. Both subscriptions are added to
 * model.disposable, so disposing it cancels them. A failed city load ends on an error screen that
 * leads back to SendApplicationScreen.
 */
package com.norretra.next.presentation.flowAfterPromo.sendapplication

import com.norretra.next.environment.RxFlowableRetryWithDelay
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.SendApplicationScreen
import com.norretra.next.presentation.UndefinedErrorScreen
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope

internal class SendApplicationViewModelInit(private val model: SendApplicationViewModel) {

    fun run(scope: CoroutineScope) {
        model.flowPromoRepo.getRanges()
                .subscribe({
                    model.updateState {
                        model.state.copy(ranges = Resource.Success(it))
                    }
                }, {
                    // A ranges failure is only logged, and state.ranges keeps whatever value it
                    // already had.
                    it.printStackTrace()
                })
                .addTo(model.disposable)

        // Errors first pass through RxFlowableRetryWithDelay, and onError runs only once that
        // handler stops retrying.
        model.disposable += model.flowPromoRepo.getCities()
                .retryWhen(RxFlowableRetryWithDelay(3, 300))
                .subscribeBy(
                        onNext = { model.availableCities = it.cities },
                        onError = {
                            it.printStackTrace()

                            model.navigate {
                                // withPhone is read from the current SendApplicationScreen
                                // argument, so the error screen can rebuild the same screen.
                                model.getArg<SendApplicationScreen> { goForward(UndefinedErrorScreen(SendApplicationScreen(withPhone))) }
                            }
                        }
                )
    }
}
