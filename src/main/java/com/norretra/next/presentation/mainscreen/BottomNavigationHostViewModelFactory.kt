package com.norretra.next.presentation.mainscreen

import com.norretra.next.data.auth.AuthRepo
import com.norretra.next.data.notifications.NotificationsRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

/**
 * Builds the view model by hand, taking all four dependencies from the same scope in constructor
 * order.
 */
class `BottomNavigationHostViewModel$$Factory` : Factory<BottomNavigationHostViewModel> {
  override fun createInstance(scope: Scope): BottomNavigationHostViewModel {
    val targetScope = getTargetScope(scope)
    val presentationModel = BottomNavigationHostViewModel(
        targetScope.getInstance(UiActionsLive::class.java),
        targetScope.getInstance(AndroidNavigator::class.java),
        targetScope.getInstance(AuthRepo::class.java),
        targetScope.getInstance(NotificationsRepo::class.java)
    )

    return presentationModel
  }

  /**
   * Dependencies come from the calling scope itself.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Neither annotation applies, so a new view model is made on every request.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
