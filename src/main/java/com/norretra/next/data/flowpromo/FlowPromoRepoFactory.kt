/*
 * Toothpick factory for FlowPromoRepo that resolves AppDatabase and NextApi from the root scope
 * and passes them to the constructor.
 */
package com.norretra.next.data.flowpromo

import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi
import toothpick.Factory
import toothpick.Scope

class `FlowPromoRepo$$Factory` : Factory<FlowPromoRepo> {

  override fun createInstance(scope: Scope): FlowPromoRepo {
    val targetScope = getTargetScope(scope)
    val db = targetScope.getInstance(AppDatabase::class.java)
    val api = targetScope.getInstance(NextApi::class.java)
    return FlowPromoRepo(db, api)
  }

  override fun hasScopeAnnotation(): Boolean {
    return true
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  /**
   * Any scope handed in is replaced by its root, so dependencies always come from the top-level
   * scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope.rootScope
  }

}
