/*
 * Builds DeliveryInfoViewModel for Toothpick by resolving its dependencies from the requesting
 * scope.
 */
package com.norretra.next.presentation.flowAfterPromo.delivery

import com.norretra.next.data.flowpromo.FlowPromoRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `DeliveryInfoViewModel$$Factory`: Factory<DeliveryInfoViewModel> {

    /**
     * With this and the singleton flag both false, Toothpick treats the view model as unscoped and
     * does not cache it.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * Returns the caller's scope unchanged, so dependencies come from whichever scope asks.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): DeliveryInfoViewModel {
        val targetScope = getTargetScope(scope)

        val uiActions = targetScope.getInstance(UiActionsLive::class.java)
        val navigator = targetScope.getInstance(AndroidNavigator::class.java)
        val repo = targetScope.getInstance(FlowPromoRepo::class.java)

        return DeliveryInfoViewModel(uiActions, navigator, repo)
    }
}
