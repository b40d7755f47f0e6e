/*
 * Toothpick factory that builds SelectedZoneViewModel from the scope it is given. It resolves the
 * UI action holder, the navigator and the roaming repository there, then passes them to the
 * constructor in its parameter order. Both annotation checks return false, so each request yields
 * a new instance.
 */
package com.norretra.next.presentation.roaming.selectedzone

import com.norretra.next.data.roaming.RoamingRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `SelectedZoneViewModel$$Factory` : Factory<SelectedZoneViewModel> {
    override fun createInstance(scope: Scope): SelectedZoneViewModel {
        // The target scope is the passed scope unchanged.
        val targetScope = getTargetScope(scope)
        val uiActions = targetScope.getInstance(UiActionsLive::class.java)
        val navigator = targetScope.getInstance(AndroidNavigator::class.java)
        val roamingRepo = targetScope.getInstance(RoamingRepo::class.java)
        return SelectedZoneViewModel(uiActions, navigator, roamingRepo)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
