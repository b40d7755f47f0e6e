/*
 * Builds ReceiptPaymentViewModel for Toothpick by resolving its three constructor dependencies
 * from the given scope. It reports no scope or singleton annotation.
 */
package com.norretra.next.presentation.settings.receiptpayment

import com.norretra.next.data.settings.SettingsRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `ReceiptPaymentViewModel$$Factory` : Factory<ReceiptPaymentViewModel> {
  override fun createInstance(scope: Scope): ReceiptPaymentViewModel {
    val targetScope = getTargetScope(scope)
    return ReceiptPaymentViewModel(
      targetScope.getInstance(UiActionsLive::class.java),
      targetScope.getInstance(AndroidNavigator::class.java),
      targetScope.getInstance(SettingsRepo::class.java)
    )
  }

  /**
   * Resolves dependencies in the caller's own scope, not a parent scope.
   */
  override fun getTargetScope(scope: Scope) = scope

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun hasScopeAnnotation() = false
}
