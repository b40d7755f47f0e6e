/*
 * Builds ChangeLanguageViewModel for Toothpick by fetching UiActionsLive and AndroidNavigator from
 * the given scope. getTargetScope returns that scope unchanged, and both flags report no scope or
 * singleton annotation.
 */
package com.norretra.next.presentation.settings.changelanguage

import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `ChangeLanguageViewModel$$Factory` :
    Factory<ChangeLanguageViewModel> {

    override fun createInstance(scope: Scope) = ChangeLanguageViewModel(
        uiActions = getTargetScope(scope).getInstance(UiActionsLive::class.java),
        navigator = getTargetScope(scope).getInstance(AndroidNavigator::class.java)
    )

    override fun getTargetScope(scope: Scope) = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
