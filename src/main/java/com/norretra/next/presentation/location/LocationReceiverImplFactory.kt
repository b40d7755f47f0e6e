package com.norretra.next.presentation.location

import com.patloew.rxlocation.RxLocation
import toothpick.Factory
import toothpick.Scope

/**
 * Builds the receiver by hand from the given scope, resolving its one dependency there.
 */
class `LocationReceiverImpl$$Factory` : Factory<LocationReceiverImpl> {

  override fun createInstance(scope: Scope): LocationReceiverImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(RxLocation::class.java)
    return LocationReceiverImpl(
            param1
    )
  }

  /**
   * Resolves from the scope it is called with, not a parent.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * No scope or singleton annotation, so each request gets a new instance.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
