/*
 * Builds TariffTabViewModel for Toothpick by looking up each of its five constructor dependencies
 * in the scope it is given. The getInstance calls must stay in the constructor's parameter order,
 * because the arguments are positional.
 */
package com.norretra.next.presentation.tariffs.tarifftab

import com.norretra.next.data.dashboard.DashboardRepo
import com.norretra.next.data.tariff.TariffServiceRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.presentation.common.ResourcesManager
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `TariffTabViewModel$$Factory` : Factory<TariffTabViewModel> {
    override fun createInstance(scope: Scope): TariffTabViewModel {
        val targetScope = getTargetScope(scope)
        return TariffTabViewModel(
            targetScope.getInstance(UiActionsLive::class.java),
            targetScope.getInstance(AndroidNavigator::class.java),
            targetScope.getInstance(TariffServiceRepo::class.java),
            targetScope.getInstance(DashboardRepo::class.java),
            targetScope.getInstance(ResourcesManager::class.java)
        )
    }

    /**
     * Resolves dependencies from the very scope passed in, without walking up to a parent scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so the factory claims no scope binding, and each request builds a new
     * view model.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
