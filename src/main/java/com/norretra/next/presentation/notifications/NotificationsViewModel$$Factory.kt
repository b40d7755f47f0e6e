/*
 * Builds a NotificationsViewModel for the Toothpick injector by taking its three constructor
 * dependencies from the given scope.
 */
package com.norretra.next.presentation.notifications

import com.norretra.next.data.notifications.NotificationsRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `NotificationsViewModel$$Factory` : Factory<NotificationsViewModel> {

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * The scope passed in is also the target scope, and each call constructs a fresh view model,
   * since no singleton is declared.
   */
  override fun createInstance(scope: Scope): NotificationsViewModel {
    val t_scope = getTargetScope(scope)
    return NotificationsViewModel(
      uiActions = t_scope.getInstance(UiActionsLive::class.java),
      navigator = t_scope.getInstance(AndroidNavigator::class.java),
      repo = t_scope.getInstance(NotificationsRepo::class.java)
    )
  }
}
