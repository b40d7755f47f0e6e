/*
 * Builds CheckNextSimInteractor for Toothpick in the scope that asks for it. There is no scope
 * annotation, so each request gets a new instance wired to that scope's ImsiManager.
 */
package com.norretra.next.domain

import com.norretra.next.environment.ImsiManager

import toothpick.Factory
import toothpick.Scope

class `CheckNextSimInteractor$$Factory` : Factory<CheckNextSimInteractor> {
  override fun getTargetScope(scope: Scope?): Scope? = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun createInstance(scope: Scope?): CheckNextSimInteractor {
    // A null scope throws a NullPointerException here.
    val targetScope = getTargetScope(scope)!!
    return CheckNextSimInteractor(
      targetScope.getInstance(ImsiManager::class.java)
    )
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
