/*
 * Builds a TermsOfUseViewModel for Toothpick by fetching its UI actions wrapper and navigator from
 * the scope it is called with. Both scope flags are false, so the factory declares no scope or
 * singleton binding.
 */
package com.norretra.next.presentation.flowAfterPromo.termsofuse

import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive

import me.aartikov.alligator.AndroidNavigator

import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name.
class `TermsOfUseViewModel$$Factory` : Factory<TermsOfUseViewModel> {
    override fun createInstance(scope: Scope): TermsOfUseViewModel {
        with(getTargetScope(scope)) {
            return TermsOfUseViewModel(getInstance(UiActionsLive::class.java),getInstance(AndroidNavigator::class.java))
        }
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}
