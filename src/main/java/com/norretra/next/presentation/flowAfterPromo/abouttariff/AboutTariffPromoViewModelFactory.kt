/*
 * Toothpick factory that builds AboutTariffPromoViewModel by resolving its two constructor
 * dependencies from the scope it is given.
 */
package com.norretra.next.presentation.flowAfterPromo.abouttariff

import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive

import me.aartikov.alligator.AndroidNavigator

import toothpick.Factory
import toothpick.Scope

class `AboutTariffPromoViewModel$$Factory` : Factory<AboutTariffPromoViewModel> {
    override fun createInstance(scope: Scope): AboutTariffPromoViewModel {
        // getTargetScope returns the given scope unchanged, so both instances are looked up there;
        // each must be bound in that scope or one of its parents.
        val parentScope = getTargetScope(scope)
        val uiActions = parentScope.getInstance(UiActionsLive::class.java)
        val navigator = parentScope.getInstance(AndroidNavigator::class.java)
        return AboutTariffPromoViewModel(uiActions, navigator)
    }

    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
}
