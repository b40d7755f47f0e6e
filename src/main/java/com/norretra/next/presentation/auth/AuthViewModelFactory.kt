package com.norretra.next.presentation.auth

import com.norretra.next.data.auth.AuthRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name
class `AuthViewModel$$Factory` : Factory<AuthViewModel> {
    /**
     * Resolves the constructor dependencies from the given scope, in constructor order.
     */
    override fun createInstance(scope: Scope): AuthViewModel {
        val targetScope = getTargetScope(scope)

        val arg1 = targetScope.getInstance(UiActionsLive::class.java)
        val arg2 = targetScope.getInstance(AndroidNavigator::class.java)
        val arg3 = targetScope.getInstance(AuthRepo::class.java)

        return AuthViewModel(arg1, arg2, arg3)
    }

    /**
     * No scope annotation, so instances come from whatever scope asks.
     */
    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
