/*
 * Builds PaymentCompanyViewModel for Toothpick by resolving its two constructor dependencies from
 * the scope it is given.
 */
package com.norretra.next.presentation.payment.paymentcompany

import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `PaymentCompanyViewModel$$Factory` : Factory<PaymentCompanyViewModel> {
  /**
   * With both scope flags false, Toothpick calls createInstance again for every request instead of
   * caching one instance.
   */
  override fun hasScopeAnnotation() = false

  override fun hasProvidesSingletonInScopeAnnotation() = false

  /**
   * Resolves the dependencies in the scope that was passed in.
   */
  override fun getTargetScope(scope: Scope) = scope

  override fun createInstance(scope: Scope): PaymentCompanyViewModel {
    val targetScope = getTargetScope(scope)
    // The two dependencies are fetched in the same order as the constructor parameters.
    val uiActionsLive = targetScope.getInstance(UiActionsLive::class.java)
    val androidNavigator = targetScope.getInstance(AndroidNavigator::class.java)
    return PaymentCompanyViewModel(uiActionsLive, androidNavigator)
  }
}
