/*
 * Creates GlobalPushListener in the root scope, because hasScopeAnnotation is true, so all scopes
 * share one instance. A null scope throws at the rootScope lookup.
 */
package com.norretra.next.environment

import toothpick.Factory
import toothpick.Scope

class `GlobalPushListener$$Factory` : Factory<GlobalPushListener> {
  override fun getTargetScope(scope: Scope?): Scope? = scope!!.rootScope

  override fun hasScopeAnnotation(): Boolean = true

  override fun createInstance(scope: Scope?): GlobalPushListener {
    return GlobalPushListener()
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
