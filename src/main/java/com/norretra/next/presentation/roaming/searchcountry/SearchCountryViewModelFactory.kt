/*
 * Creates SearchCountryViewModel for the Toothpick injector. It resolves the three constructor
 * dependencies from the given scope and passes them in constructor order.
 */
package com.norretra.next.presentation.roaming.searchcountry

import com.norretra.next.data.roaming.RoamingRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `SearchCountryViewModel$$Factory` : Factory<SearchCountryViewModel> {
    override fun createInstance(scope: Scope): SearchCountryViewModel {
        val targetScope: Scope = getTargetScope(scope)
        val uiActionsLive = targetScope.getInstance(UiActionsLive::class.java)
        val navigator = targetScope.getInstance(AndroidNavigator::class.java)
        val roamingRepo = targetScope.getInstance(RoamingRepo::class.java)
        return SearchCountryViewModel(uiActionsLive, navigator, roamingRepo)
    }

    /**
     * Dependencies are resolved from the very scope passed in, not from a parent.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so the injector treats this class as unscoped and does not keep a
     * singleton of it.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
