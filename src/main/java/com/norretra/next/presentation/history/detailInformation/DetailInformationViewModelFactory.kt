/*
 * Toothpick factory that builds DetailInformationViewModel. It resolves the four constructor
 * dependencies from the scope it is given and reports no scope or singleton annotation.
 */
package com.norretra.next.presentation.history.detailInformation

import com.norretra.next.data.history.DetailInformationRepo
import com.norretra.next.data.settings.SettingsRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `DetailInformationViewModel$$Factory` : Factory<DetailInformationViewModel> {
    /**
     * This returns the caller's scope unchanged, so the dependencies are looked up where the
     * factory is invoked.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * The settingsRepo instance is passed only to init and is not kept by the view model.
     */
    override fun createInstance(scope: Scope): DetailInformationViewModel {
        val targetScope = getTargetScope(scope)
        return DetailInformationViewModel(
            uiActions = targetScope.getInstance(UiActionsLive::class.java),
            navigator = targetScope.getInstance(AndroidNavigator::class.java),
            detailRepo = targetScope.getInstance(
                DetailInformationRepo::class.java
            ),
            settingsRepo = targetScope.getInstance(SettingsRepo::class.java)
        )
    }

}
