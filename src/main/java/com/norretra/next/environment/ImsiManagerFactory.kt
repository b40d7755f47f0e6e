/*
 * Creates ImsiManager in the scope that asks for it, with Application and PermissionImpl resolved
 * from there. With no scope annotation, each request builds a new manager whose codes start at -1.
 */
package com.norretra.next.environment

import android.app.Application

import com.norretra.next.presentation.permissions.PermissionImpl

import toothpick.Factory
import toothpick.Scope

class `ImsiManager$$Factory` : Factory<ImsiManager> {
  override fun getTargetScope(scope: Scope?): Scope? = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun createInstance(scope: Scope?): ImsiManager {
    val targetScope = getTargetScope(scope)!!
    return ImsiManager(
      targetScope.getInstance(Application::class.java),
      targetScope.getInstance(PermissionImpl::class.java)
    )
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
