/*
 * Tells Toothpick that PromoRepo is scoped, resolves it against the root scope of whatever scope
 * asks, and builds it from that scope's AppDatabase and NextApi.
 */
package com.norretra.next.data.promo

import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi

import toothpick.Factory
import toothpick.Scope

class `PromoRepo$$Factory` : Factory<PromoRepo> {
  override fun hasScopeAnnotation() = true

  override fun getTargetScope(scope: Scope): Scope = scope.rootScope

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun createInstance(scope: Scope): PromoRepo {
    // Dependencies come from the root scope, not from the caller's scope.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(AppDatabase::class.java)
    val param2 = targetScope.getInstance(NextApi::class.java)
    return PromoRepo(param1, param2)
  }

}
