/*
 * Builds TariffCallTermsViewModel for Toothpick by taking its three dependencies from the scope it
 * is given. With no scope annotations reported, the target scope is simply the scope passed in,
 * and a new view model is built on each call.
 */
package com.norretra.next.presentation.dashboard.tariffcalls

import com.norretra.next.data.tariff.TariffServiceRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name
class `TariffCallTermsViewModel$$Factory` : Factory<TariffCallTermsViewModel> {
    override fun createInstance(scope: Scope): TariffCallTermsViewModel {
        val targetScope = getTargetScope(scope)

        // The three instances are passed in constructor order: uiActions, navigator, tariffRepo.
        val arg1 = targetScope.getInstance(UiActionsLive::class.java)
        val arg2 = targetScope.getInstance(AndroidNavigator::class.java)
        val arg3 = targetScope.getInstance(TariffServiceRepo::class.java)

        return TariffCallTermsViewModel(arg1, arg2, arg3)
    }

    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
