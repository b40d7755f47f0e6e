/*
 * Builds PaymentCardViewModel for Toothpick by fetching each of its seven constructor dependencies
 * from the scope it is given. getTargetScope returns the passed scope unchanged, so no other scope
 * is looked up.
 */
package com.norretra.next.presentation.payment.paymentcard

import com.norretra.next.data.creditcard.CreditCardRepo
import com.norretra.next.data.dashboard.DashboardRepo
import com.norretra.next.data.tariff.TariffServiceRepo
import com.norretra.next.environment.GlobalPushListener
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.presentation.common.ResourcesManager
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `PaymentCardViewModel$$Factory`: Factory<PaymentCardViewModel>{
    override fun getTargetScope(scope: Scope): Scope  = scope
    override fun createInstance(scope: Scope): PaymentCardViewModel = getTargetScope(scope).let { targetScope ->
        PaymentCardViewModel(
            uiActions = targetScope.getInstance(UiActionsLive::class.java),
            navigator = targetScope.getInstance(AndroidNavigator::class.java),
            creditCardRepo = targetScope.getInstance(CreditCardRepo::class.java),
            dashRepo =  targetScope.getInstance(DashboardRepo::class.java),
            tariffRepo = targetScope.getInstance(TariffServiceRepo::class.java),
            globalPushListener = targetScope.getInstance(GlobalPushListener::class.java),
            resourceManager = targetScope.getInstance(ResourcesManager::class.java)
        )
    }
    /**
     * Both annotation checks report false, so Toothpick treats the view model as unscoped and
     * creates a new instance for each request instead of keeping one in the scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
}
