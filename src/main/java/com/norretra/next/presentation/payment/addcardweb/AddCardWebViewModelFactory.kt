/*
 * Builds AddCardWebViewModel for Toothpick. createInstance takes the scope from getTargetScope,
 * which is simply the scope passed in. It resolves the three dependencies there and passes them in
 * constructor order, so each call constructs a new view model. Both annotation checks return
 * false, so the factory declares no scope annotation and no singleton-in-scope binding.
 */
package com.norretra.next.presentation.payment.addcardweb

import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.presentation.common.ResourcesManager

import me.aartikov.alligator.AndroidNavigator

import toothpick.Factory
import toothpick.Scope

class `AddCardWebViewModel$$Factory` : Factory<AddCardWebViewModel> {
    override fun createInstance(scope: Scope): AddCardWebViewModel {
        val targetScope = getTargetScope(scope)
        val uiActions = targetScope.getInstance<UiActionsLive>(UiActionsLive::class.java)
        val navigator = targetScope.getInstance<AndroidNavigator>(AndroidNavigator::class.java)
        val resourceManager =
            targetScope.getInstance<ResourcesManager>(ResourcesManager::class.java)
        return AddCardWebViewModel(uiActions, navigator, resourceManager)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

}
