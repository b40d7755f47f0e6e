/*
 * Builds a PromoViewModel for Toothpick by looking up its four dependencies in the scope it is
 * given, passing them in constructor order.
 */
package com.norretra.next.presentation.promo

import com.norretra.next.data.promo.PromoRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.presentation.permissions.PermissionImpl

import me.aartikov.alligator.AndroidNavigator

import toothpick.Factory
import toothpick.Scope

class `PromoViewModel$$Factory` : Factory<PromoViewModel> {
    override fun createInstance(scope: Scope): PromoViewModel {
        val targetScope = getTargetScope(scope)
        val uiActions = targetScope.getInstance(UiActionsLive::class.java)
        val navigator = targetScope.getInstance(AndroidNavigator::class.java)
        val promoRepo = targetScope.getInstance(PromoRepo::class.java)
        val permissionImpl = targetScope.getInstance(PermissionImpl::class.java)
        return PromoViewModel(uiActions, navigator, promoRepo, permissionImpl)
    }

    /**
     * Dependencies are resolved from the caller's scope itself.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both annotation flags return false, so Toothpick treats the view model as neither scoped nor
     * a singleton.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }


}
