/*
 * Builds a SendApplicationViewModel for Toothpick by taking its three dependencies from the scope
 * it is given.
 */
package com.norretra.next.presentation.flowAfterPromo.sendapplication

import com.norretra.next.data.flowpromo.FlowPromoRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by this exact class name
class `SendApplicationViewModel$$Factory` : Factory<SendApplicationViewModel> {

    /**
     * Returns the given scope unchanged, so the dependencies come from whichever scope asks for
     * the view model.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * With neither flag set, every call to createInstance builds a fresh view model.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): SendApplicationViewModel {
        val targetScope = getTargetScope(scope)
        // Dependencies are resolved in the same order as the constructor's parameters.
        val uiActionsLive = targetScope.getInstance(UiActionsLive::class.java)
        val navigator = targetScope.getInstance(AndroidNavigator::class.java)
        val flowPromoRepo = targetScope.getInstance(FlowPromoRepo::class.java)
        return SendApplicationViewModel(uiActionsLive, navigator, flowPromoRepo)
    }
}
