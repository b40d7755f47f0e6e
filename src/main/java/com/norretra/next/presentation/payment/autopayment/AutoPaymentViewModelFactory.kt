/*
 * Toothpick factory that builds the view model in whatever scope it is given, because it reports
 * no scope or singleton annotation. It fetches the four dependencies from that scope.
 */
package com.norretra.next.presentation.payment.autopayment

import com.norretra.next.data.creditcard.CreditCardRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.presentation.common.ResourcesManager
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `AutoPaymentViewModel$$Factory`: Factory<AutoPaymentViewModel> {
  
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
   * The getInstance calls follow the constructor's parameter order.
   */
  override fun createInstance(scope: Scope): AutoPaymentViewModel {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(UiActionsLive::class.java)
    val param2 = targetScope.getInstance(AndroidNavigator::class.java)
    val param3 = targetScope.getInstance(CreditCardRepo::class.java)
    val param4 = targetScope.getInstance(ResourcesManager::class.java)
    return AutoPaymentViewModel(param1, param2, param3, param4)
  }
}
