package com.norretra.next.presentation

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

/**
 * Toothpick factory that builds the activity and then fills its injected fields.
 */
@Suppress("unused")
class `MainActivity$$Factory` : Factory<MainActivity> {
  private val memberInjector: MemberInjector<MainActivity> = `MainActivity$$MemberInjector`()

  override fun hasScopeAnnotation(): Boolean = false
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): MainActivity {
    val targetScope = getTargetScope(scope)
    val instance = MainActivity()
    memberInjector.inject(instance, targetScope)
    return instance
  }
}
