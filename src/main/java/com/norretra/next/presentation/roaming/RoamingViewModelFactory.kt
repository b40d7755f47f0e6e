/*
 * Builds RoamingViewModel for Toothpick. Both annotation checks return false, so the instance is
 * not bound to a particular scope, and getTargetScope returns the scope it was asked from. Each
 * createInstance call makes a new view model, fetching its three dependencies from that scope.
 */
package com.norretra.next.presentation.roaming

import com.norretra.next.data.roaming.RoamingRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `RoamingViewModel$$Factory` : Factory<RoamingViewModel> {

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun createInstance(scope: Scope): RoamingViewModel {
    val targetScope = getTargetScope(scope)
    return RoamingViewModel(
        targetScope.getInstance(UiActionsLive::class.java),
        targetScope.getInstance(AndroidNavigator::class.java),
        targetScope.getInstance(RoamingRepo::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
