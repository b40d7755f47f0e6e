/*
 * Holds the services tab state and mirrors the repository's service stream into it. At
 * construction it subscribes to serviceSubject and wraps each list in Resource.Success. Toggling a
 * service calls the repository. A successful toggle starts a repeating reload. A failed one is
 * passed to handleError and followed by one reload. Reloads only prompt the repository, and the
 * new list reaches the state through the serviceSubject subscription. Subscriptions go into the
 * base class's disposable.
 */
package com.norretra.next.presentation.tariffs.servicestab

import com.norretra.next.data.ServiceEntity
import com.norretra.next.data.tariff.TariffServiceRepo
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import me.aartikov.alligator.AndroidNavigator
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ServicesTabViewModel @Inject constructor(
        override val uiActions: UiActionsLive,
        override val navigator: AndroidNavigator,
        private val tariffRepo: TariffServiceRepo) : BaseViewModel<ServicesTabViewState>(ServicesTabViewState()) {

    /**
     * Handle of the repeating reload, kept so that at most one repeating reload runs at a time.
     */
    private var refreshDisposable: Disposable? = null

    init {
        init()
    }

    /**
     * This runs in the view model's coroutine scope, and state updates are made on the computation
     * scheduler.
     */
    private fun init() = launch {
        val disposable = tariffRepo.serviceSubject
                .observeOn(Schedulers.computation())
                .subscribe {
                    updateState {
                        state.copy(data = Resource.Success(it))
                    }
                }
        disposable.addTo(this@ServicesTabViewModel.disposable)
    }

    /**
     * On success a periodic reload starts; on failure the error is handled and the list is
     * reloaded once.
     */
    fun enableOrDisableService(serviceEntity: ServiceEntity, enabled: Boolean) {
        (if (enabled) tariffRepo.enableService(serviceEntity)
        else tariffRepo.disableService(serviceEntity))
                .subscribeBy(
                        onError = {
                            handleError(it)
                            refresh()
                        },
                        onComplete = { refreshWithTimer() }
                )
    }

    private fun refreshWithTimer() {
        // A live handle means a repeating reload is already running. A null or disposed handle,
        // for example after a reload error ended the chain, lets a new one start.
        if (refreshDisposable?.isDisposed == false) return
        // Keeps reloading every 30 seconds until the subscription is disposed
        refreshDisposable = tariffRepo.reload()
                .repeatWhen { completed -> completed.delay(30, TimeUnit.SECONDS) }
                .subscribeBy(onError = ::handleError)
                .addTo(disposable)
    }

    /**
     * A one-shot reload whose result is not read here: the reloaded list arrives through
     * serviceSubject.
     */
    fun refresh() = tariffRepo.reload()
            .subscribeBy(onError = ::handleError)
            .addTo(disposable)

}
