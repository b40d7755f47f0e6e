/*
 * Builds OfferViewModel for Toothpick by taking its UiActionsLive and AndroidNavigator from the
 * given scope, in the order the constructor takes them. Both annotation checks return false, and
 * createInstance constructs a new view model on each call.
 */
package com.norretra.next.presentation.settings.aboutapp.offer

import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `OfferViewModel$$Factory` : Factory<OfferViewModel> {

    override fun createInstance(scope: Scope): OfferViewModel {

        val targetScope = getTargetScope(scope)
        val uiActions = targetScope.getInstance(UiActionsLive::class.java)
        val navigator = targetScope.getInstance(AndroidNavigator::class.java)

        return OfferViewModel(uiActions, navigator)
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Returning the given scope unchanged means both dependencies are looked up in the scope the
     * caller passed in.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

}
