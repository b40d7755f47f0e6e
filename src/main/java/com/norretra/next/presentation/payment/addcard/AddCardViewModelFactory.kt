/*
 * Toothpick factory that builds AddCardViewModel by resolving its three constructor dependencies
 * from the scope it is given. getTargetScope returns that same scope unchanged. Both annotation
 * checks return false, so the factory declares no scope or singleton binding for the instance.
 */
package com.norretra.next.presentation.payment.addcard

import com.norretra.next.data.creditcard.CreditCardRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `AddCardViewModel$$Factory` : Factory<AddCardViewModel> {
    override fun createInstance(scope: Scope): AddCardViewModel {
        getTargetScope(scope).apply {
            return AddCardViewModel(
                    getInstance(UiActionsLive::class.java),
                    getInstance(AndroidNavigator::class.java),
                    getInstance(CreditCardRepo::class.java)
            )
        }
    }

    override fun getTargetScope(scope: Scope): Scope {return scope}
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {return false}
    override fun hasScopeAnnotation(): Boolean {return false}
}
