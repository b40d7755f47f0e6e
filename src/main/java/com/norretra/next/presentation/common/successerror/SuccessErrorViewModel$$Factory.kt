/*
 * Builds a SuccessErrorViewModel from the given scope by fetching a UiActionsLive and an
 * AndroidNavigator and passing them to the constructor in that order.
 */
package com.norretra.next.presentation.common.successerror

import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `SuccessErrorViewModel$$Factory` : Factory<SuccessErrorViewModel> {

  override fun createInstance(scope: Scope): SuccessErrorViewModel {
    val targetScope = getTargetScope(scope)
    val param2 = targetScope.getInstance(UiActionsLive::class.java)
    val param3 = targetScope.getInstance(AndroidNavigator::class.java)
    return SuccessErrorViewModel(param2, param3)
  }

  /**
   * Both flags are false, so instances are neither tied to a scope nor kept as singletons.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
