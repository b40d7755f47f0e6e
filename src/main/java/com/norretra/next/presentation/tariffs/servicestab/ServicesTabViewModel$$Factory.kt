/*
 * Builds a ServicesTabViewModel for Toothpick by resolving its three constructor dependencies from
 * the given scope. The scope is returned unchanged as the target, and neither a scope annotation
 * nor a singleton flag is declared.
 */
package com.norretra.next.presentation.tariffs.servicestab

import com.norretra.next.data.tariff.TariffServiceRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `ServicesTabViewModel$$Factory` : Factory<ServicesTabViewModel> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): ServicesTabViewModel {
        val targetScope = getTargetScope(scope)
        // The lookups follow the constructor's parameter order: uiActions, navigator, then the
        // repository.
        val p1 = targetScope.getInstance(UiActionsLive::class.java)
        val p2 = targetScope.getInstance(AndroidNavigator::class.java)
        val p3 = targetScope.getInstance(TariffServiceRepo::class.java)
        return ServicesTabViewModel(p1, p2, p3)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

}
