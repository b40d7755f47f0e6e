/*
 * Builds TariffCountryViewModel for the Toothpick injector by resolving the view model's three
 * dependencies from the requesting scope and passing them to its constructor in declaration order.
 */
package com.norretra.next.presentation.roaming.domestictariff

import com.norretra.next.data.roaming.RoamingRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `TariffCountryViewModel$$Factory` : Factory<TariffCountryViewModel> {

    override fun createInstance(scope: Scope): TariffCountryViewModel {
        val targetScope = getTargetScope(scope)
        val uiActions = targetScope.getInstance(UiActionsLive::class.java)
        val navigator = targetScope.getInstance(AndroidNavigator::class.java)
        val roamingRepo = targetScope.getInstance(RoamingRepo::class.java)
        return TariffCountryViewModel(uiActions,navigator,roamingRepo)
    }

    /**
     * Returns the given scope unchanged, so dependency lookups happen in whichever scope asks for
     * the view model.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both annotation checks return false, so the factory declares neither a scope binding nor
     * singleton reuse.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
