/*
 * Keeps the chosen language in view state. That state starts from the code stored in Prefs.
 * selectLang changes only the state, while applyLangSelection writes it back to Prefs. goBack
 * delegates to the navigator.
 */
package com.norretra.next.presentation.settings.changelanguage

import com.norretra.next.environment.Prefs
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.presentation.ChangeLanguageScreen
import javax.inject.Inject
import me.aartikov.alligator.AndroidNavigator

class ChangeLanguageViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator
) : BaseViewModel<ChangeLanguageViewState>(
    ChangeLanguageViewState()
) {

    init {
        getArg<ChangeLanguageScreen> {
        }
    }

    private fun updateState(lang: Lang) = updateState {
        state.copy(lang = lang)
    }

    fun selectLang(lang: Lang) {
        updateState(lang)
    }

    /**
     * Stores the enum constant name, such as "GB", which is the string ChangeLanguageViewState
     * later passes to Lang.valueOf.
     */
    fun applyLangSelection() {
        Prefs.Lang.code = state.lang.name
    }

    fun goBack() = navigate {
        goBack()
    }
}
