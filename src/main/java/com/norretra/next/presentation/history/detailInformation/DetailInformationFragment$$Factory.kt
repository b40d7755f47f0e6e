/*
 * Creates a DetailInformationFragment for a toothpick scope and fills its injected fields through
 * the paired member injector before returning it.
 */
package com.norretra.next.presentation.history.detailInformation

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

@Suppress("unused")
class `DetailInformationFragment$$Factory` : Factory<DetailInformationFragment> {
  private val memberInjector: MemberInjector<DetailInformationFragment> = `DetailInformationFragment$$MemberInjector`()

  /**
   * There is no scope annotation and no singleton flag, so each createInstance call yields a new
   * fragment resolved in the caller's scope.
   */
  override fun hasScopeAnnotation(): Boolean = false
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): DetailInformationFragment {
    val targetScope = getTargetScope(scope)
    val instance = DetailInformationFragment()
    memberInjector.inject(instance, targetScope)
    return instance
  }
}
