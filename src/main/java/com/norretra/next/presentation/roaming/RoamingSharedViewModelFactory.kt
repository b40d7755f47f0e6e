/*
 * Toothpick factory for RoamingSharedViewModel, which takes no dependencies: createInstance builds
 * a new one on every call without reading the scope.
 */
package com.norretra.next.presentation.roaming

import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name
class `RoamingSharedViewModel$$Factory` : Factory<RoamingSharedViewModel> {
    override fun createInstance(scope: Scope): RoamingSharedViewModel {
        return RoamingSharedViewModel()
    }

    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
