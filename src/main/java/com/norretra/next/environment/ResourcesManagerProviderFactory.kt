/*
 * Creates ResourcesManagerProvider in the root scope from the root Application binding. Its true
 * flags mark both the provider and what it provides as single per root scope.
 */
package com.norretra.next.environment

import android.app.Application

import toothpick.Factory
import toothpick.Scope

class `ResourcesManagerProvider$$Factory` : Factory<ResourcesManagerProvider> {
  override fun getTargetScope(scope: Scope?): Scope? = scope!!.rootScope

  override fun hasScopeAnnotation(): Boolean = true

  override fun createInstance(scope: Scope?): ResourcesManagerProvider {
    val targetScope = getTargetScope(scope)!!
    return ResourcesManagerProvider(
      targetScope.getInstance(Application::class.java)
    )
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = true
}
