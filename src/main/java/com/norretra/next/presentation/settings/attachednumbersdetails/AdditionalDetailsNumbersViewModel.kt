/*
 * Drives the details screen for one attached phone number, which comes from the screen argument
 * and is held in state.options as a Resource.Success. Each action reads that number through
 * onSuccess, so it acts only once the resource is a success. Switching to the number saves it as
 * the current phone and then resets navigation to the bottom-navigation host. If the stored token
 * is empty, the token is first looked up in the repository. Removing the number deletes its name
 * and then opens a success screen. A text stream passed to initNameListener saves name edits. Rx
 * subscriptions are collected in the shared disposable.
 */
package com.norretra.next.presentation.settings.attachednumbersdetails

import com.norretra.next.R
import com.norretra.next.data.additionalnumbers.AdditionalNumbersRepo
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.subBy
import com.norretra.next.presentation.AdditionalNumbersDetailsScreen
import com.norretra.next.presentation.BottomNavigationHostScreen
import com.norretra.next.presentation.SuccessErrorScreen
import com.norretra.next.presentation.common.ResourcesManager
import com.norretra.next.presentation.common.successerror.ActionBtn
import com.norretra.next.presentation.common.successerror.Direction
import com.norretra.next.presentation.common.successerror.ScreenStatus
import io.reactivex.Flowable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.aartikov.alligator.AndroidNavigator

class AdditionalDetailsNumbersViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator,
    private val repo: AdditionalNumbersRepo,
    private val resourcesManager: ResourcesManager,
) : BaseViewModel<AdditionalDetailsNumbersViewState>(AdditionalDetailsNumbersViewState()) {

    init {
        // Seeds options from the screen argument, which is what lets every onSuccess block below
        // run.
        getArg<AdditionalNumbersDetailsScreen> {
            updateState { state.copy(options = Resource.Success(this@getArg.phone)) }
        }
    }

    fun openDashboardWithNumber() {
        with(state) {
            options.onSuccess { additionalNumber ->
                // Without a stored token, look the number up in the repository first
                if (additionalNumber.token.isEmpty()) {
                    // If no entry in the repository's list has the same phone, firstOrNull yields
                    // null, so nothing is saved and no navigation happens.
                    sub(repo, { list ->
                        list.firstOrNull { it.phone == additionalNumber.phone }?.let { item ->
                            updateCurrentPhone(item.phone, item.token)
                        }
                    }, ::handleError)
                } else {
                    launch {
                        updateCurrentPhone(additionalNumber.phone, additionalNumber.token)
                    }
                }
            }
        }
    }

    private fun updateCurrentPhone(number: String, token: String) {
        launch {
            // The write runs on Dispatchers.IO and navigation waits for it, so the host screen
            // opens only after the new current phone is stored.
            withContext(Dispatchers.IO) {
                repo.updateCurrentPhone(number, token)
            }
            navigate { reset(BottomNavigationHostScreen()) }
        }
    }

    fun removeNumber() {
        with(state) {
            options.onSuccess { additionalNumber ->
                repo.removePhoneName(additionalNumber.phone)
                    .subscribe({
                        // After the name removal completes, the repository is subscribed again and
                        // the success screen opens from its callback. Errors from either step go
                        // to handleError.
                        sub(repo, {
                            navigate {
                                // The success screen has a single button, and it resets the back
                                // stack to the bottom-navigation host.
                                goForward(
                                    SuccessErrorScreen(
                                        ScreenStatus.SUCCESS,
                                        resourcesManager.getStringApp(R.string.remove_number_success),
                                        "",
                                        actionBtn = listOf(
                                            ActionBtn(
                                                title = resourcesManager.getStringApp(R.string.continue_work),
                                                direction = Direction.RESET,
                                                screen = BottomNavigationHostScreen()
                                            )
                                        )
                                    )
                                )
                            }
                        }, ::handleError)
                    },::handleError)
                    .addTo(disposable)
            }
        }
    }

    fun initNameListener(observeChanges: Flowable<CharSequence>) {
        // Example: typing " Home " and pausing one second saves "Home" once. Retyping the same
        // trimmed text or clearing the field saves nothing.
        observeChanges.map { it.toString().trim() }
            .debounce(1, TimeUnit.SECONDS)
            .distinctUntilChanged()
            .filter { s -> s.isNotEmpty() }
            .subBy(onNextFn = {
                with(state) {
                    // Each accepted name is saved against the phone held in options at the moment
                    // it arrives, and its completion is ignored.
                    options.onSuccess { additionalNumber ->
                        repo.updatePhoneName(additionalNumber.phone, it).subBy(
                            onCompleteFn = { }
                        )
                    }
                }
            }).addTo(disposable)
    }

}
