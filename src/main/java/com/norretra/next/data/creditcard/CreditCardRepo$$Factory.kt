/*
 * Creates CreditCardRepo for Toothpick by fetching the database and the API from the root scope
 * and passing them to the constructor in that order.
 */
package com.norretra.next.data.creditcard

import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi

import toothpick.Factory
import toothpick.Scope

class `CreditCardRepo$$Factory` : Factory<CreditCardRepo> {
  override fun hasScopeAnnotation() = true

  /**
   * Resolves dependencies from the root scope, matching the singleton scope of CreditCardRepo.
   */
  override fun getTargetScope(scope: Scope): Scope = scope.rootScope

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun createInstance(scope: Scope): CreditCardRepo {
    // Going through getTargetScope means a call with a child scope still gets the root-scope
    // instances.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(AppDatabase::class.java)
    val param2 = targetScope.getInstance(NextApi::class.java)
    return CreditCardRepo(param1, param2)
  }

}
