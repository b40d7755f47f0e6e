/*
 * Builds HistoryViewModel for Toothpick by fetching its three constructor arguments from the
 * scope, in constructor order. With no scope or singleton annotation, each call creates a new
 * instance.
 */
package com.norretra.next.presentation.history

import com.norretra.next.data.history.HistoryRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive

import me.aartikov.alligator.AndroidNavigator

import toothpick.Factory
import toothpick.Scope

class `HistoryViewModel$$Factory` : Factory<HistoryViewModel> {
  override fun createInstance(scope: Scope): HistoryViewModel {
    val targetScope = getTargetScope(scope)
    return HistoryViewModel(
        targetScope.getInstance(UiActionsLive::class.java),
        targetScope.getInstance(AndroidNavigator::class.java),
        targetScope.getInstance(HistoryRepo::class.java)
    )
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  /**
   * With no scope annotation, the caller's scope is used unchanged.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
