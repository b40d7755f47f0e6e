/*
 * Builds AdditionalPackageViewModel for Toothpick by resolving its four dependencies from the
 * scope passed in and calling the constructor. The given scope is used unchanged, and no scope or
 * singleton annotation is reported.
 */
package com.norretra.next.presentation.dashboard.addpackage

import com.norretra.next.data.dashboard.DashboardRepo
import com.norretra.next.data.roaming.RoamAddPackageRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "$$Factory" class name suffix
class `AdditionalPackageViewModel$$Factory` : Factory<AdditionalPackageViewModel> {
    override fun createInstance(scope: Scope): AdditionalPackageViewModel {
        // Shadows the parameter; since getTargetScope returns its argument, both names refer to
        // the same scope.
        val scope = getTargetScope(scope)
        val uiActions = scope.getInstance(UiActionsLive::class.java)
        val navigator = scope.getInstance(AndroidNavigator::class.java)
        val dashRepo = scope.getInstance(DashboardRepo::class.java)
        val roamingPackageRepo = scope.getInstance(RoamAddPackageRepo::class.java)


        // The arguments are positional and must stay in the constructor's order.
        return AdditionalPackageViewModel(uiActions, navigator, dashRepo, roamingPackageRepo)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

}
