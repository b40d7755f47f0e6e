/*
 * Marks RoamAddPackageRepo as scoped for Toothpick, resolves it in the root scope of the
 * requesting scope, and builds it from that scope's AppDatabase and NextApi.
 */
package com.norretra.next.data.roaming

import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi

import toothpick.Factory
import toothpick.Scope

class `RoamAddPackageRepo$$Factory` : Factory<RoamAddPackageRepo> {
  override fun hasScopeAnnotation() = true

  override fun getTargetScope(scope: Scope): Scope = scope.rootScope

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun createInstance(scope: Scope): RoamAddPackageRepo {
    // Resolving from the root scope makes the database and API instances independent of the
    // caller's scope.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(AppDatabase::class.java)
    val param2 = targetScope.getInstance(NextApi::class.java)
    return RoamAddPackageRepo(param1, param2)
  }

}
