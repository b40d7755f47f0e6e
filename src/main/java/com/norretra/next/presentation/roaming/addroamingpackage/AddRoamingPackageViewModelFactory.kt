/*
 * Lets Toothpick build AddRoamingPackageViewModel by fetching each of its five constructor
 * dependencies from the scope it is handed, in constructor order. getTargetScope returns that
 * scope unchanged, so every lookup in createInstance uses it directly. Both annotation flags
 * return false, reporting that the class carries neither a scope annotation nor a
 * singleton-in-scope annotation.
 */
package com.norretra.next.presentation.roaming.addroamingpackage

import com.norretra.next.data.dashboard.DashboardRepo
import com.norretra.next.data.roaming.RoamAddPackageRepo
import com.norretra.next.data.roaming.RoamingRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive

import me.aartikov.alligator.AndroidNavigator

import toothpick.Factory
import toothpick.Scope

class `AddRoamingPackageViewModel$$Factory` : Factory<AddRoamingPackageViewModel> {
    override fun createInstance(scope: Scope): AddRoamingPackageViewModel  =
        AddRoamingPackageViewModel(
            getTargetScope(scope).getInstance(UiActionsLive::class.java),
            getTargetScope(scope).getInstance(AndroidNavigator::class.java),
            getTargetScope(scope).getInstance(RoamAddPackageRepo::class.java),
            getTargetScope(scope).getInstance(RoamingRepo::class.java),
            getTargetScope(scope).getInstance(DashboardRepo::class.java),
        )

    public override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }


}
