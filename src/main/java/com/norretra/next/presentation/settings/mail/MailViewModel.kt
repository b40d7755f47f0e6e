/*
 * Backs the mail settings screen: stored settings feed the shown email, and the done action
 * validates a typed address and saves it. A non-empty invalid address only shows a toast.
 * Otherwise the update moves savingMailState through Loading to Success and, on completion,
 * navigates back with a success result.
 */
package com.norretra.next.presentation.settings.mail

import android.widget.Toast
import com.norretra.next.R
import com.norretra.next.data.SettingEntity
import com.norretra.next.data.SettingRest
import com.norretra.next.data.settings.SettingsRepo
import com.norretra.next.environment.EmailValidator
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.MailScreen
import com.norretra.next.presentation.StringResult
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.aartikov.alligator.AndroidNavigator

class MailViewModel @Inject constructor(
        override val uiActions: UiActionsLive,
        override val navigator: AndroidNavigator,
        private val settingsRepo: SettingsRepo,
        private val emailValidator: EmailValidator
) : BaseViewModel<MailViewState>(MailViewState()) {
    init {
        getArg<MailScreen> { }
        init()
    }

    /**
     * Each settings emission replaces data with a Success holding that entity's email, leaving
     * savingMailState untouched.
     */
    private fun init() = launch {
        settingsRepo.sub({
            updateState { map(it) }
        })
    }

    private fun map(settingEntity: SettingEntity): MailViewState {
        val data = MailData(settingEntity.email)
        return state.copy(data = Resource.Success(data))
    }

    private fun updateSettings(settingRest: SettingRest) = settingsRepo.updateSettings(settingRest)

    fun onDoneClicked(mail: String) {
        // Empty input skips validation: "" reaches the else branch, while a non-empty address
        // rejected by the validator shows the toast and saves nothing.
        if (!emailValidator.isEmailValid(mail) && mail.isNotEmpty()) {
            uiActions.execute {
                val toast = Toast.makeText(it.requireActivity(), R.string.wrong_email, Toast.LENGTH_SHORT)
                toast.show()
            }
        } else {
            val settingRest = SettingRest(mail)
            // An empty address is accepted and turns off paycheck mailing
            if (mail.isEmpty()) {
                settingRest.send_paychecks = false
            }
            updateSettings(settingRest)
                    .doOnSubscribe { updateState { state.copy(savingMailState = Resource.Loading) } }
                    .doAfterTerminate { updateState { state.copy(savingMailState = Resource.Success(Unit)) } }
                    .subscribeBy(
                            onComplete = { navigate { goBackWithResult(StringResult("success")) } },
                            onError = ::handleError
                    )
                    .addTo(disposable)
        }

    }
}
