/*
 * Drives the settings screen: it subscribes to the settings repository on creation and maps each
 * SettingEntity into a Success state, taking the language from Prefs rather than from the entity.
 * Toggling paycheck sending sends a partial SettingRest, and once it completes the scroll view is
 * shown and the progress bar is hidden. An IOException that arrives before any settings have been
 * received opens the undefined-error screen.
 */
package com.norretra.next.presentation.settings.main

import android.view.View
import android.widget.ProgressBar
import android.widget.ScrollView
import com.norretra.next.R
import com.norretra.next.data.SettingEntity
import com.norretra.next.data.SettingRest
import com.norretra.next.data.settings.SettingsRepo
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.SettingsScreen
import com.norretra.next.presentation.UndefinedErrorScreen
import com.norretra.next.presentation.settings.changelanguage.Lang
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.aartikov.alligator.AndroidNavigator
import me.aartikov.alligator.Screen

class SettingsViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator,
    internal val settingsRepo: SettingsRepo
) : BaseViewModel<SettingsViewState>(SettingsViewState()) {

    init {
        getArg<SettingsScreen> {
        }
        init()
    }

    fun refresh() {
        sub(settingsRepo.reload(), ::onError)
    }

    /**
     * Runs inside a coroutine and returns its Job; the success callback maps each received entity
     * into the state.
     */
    private fun init(): Job = launch {
        sub(settingsRepo, {
            updateState {
                map(it)
            }
        }, ::onError)
    }

    /**
     * Rebuilds the state from the last cached entity without reloading, so a changed Prefs
     * language is picked up; does nothing if no value has arrived yet.
     */
    fun remapLang() {
        settingsRepo.subject.value?.let { updateState { map(it) } }
    }

    internal fun onError(thr: Throwable) {
        handleError(thr)
        // The failure leaves the screen only when no settings were ever received; with cached data
        // the error is just handled.
        if (thr is IOException && !settingsRepo.subject.hasValue()) {
            navigate { goForward(UndefinedErrorScreen(SettingsScreen())) }
        }
    }

    internal fun map(settingEntity: SettingEntity): SettingsViewState {
        val lang = Lang.valueOf(Prefs.Lang.code)

        val data = SettingsData(
            lang,
            settingEntity.send_paychecks,
            settingEntity.email
        )

        return state.copy(data = Resource.Success(data))
    }

    fun onStateChanged(checked: Boolean) {
        // Only send_paychecks is set; the other SettingRest fields keep their defaults.
        updateSettings(SettingRest(send_paychecks = checked))
            .subscribeBy(onError = {
                onError(it)
            }, onComplete = {
                uiActions.execute {
                    it.view!!.findViewById<ScrollView>(R.id.scroll).visibility = View.VISIBLE
                    it.view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                }
            }).addTo(disposable)

    }

    fun updateSettings(settingRest: SettingRest): Completable = settingsRepo.updateSettings(settingRest)

    fun goToScreen(screen: Screen) {
        navigate {
            goForward(screen)
        }
    }

}
