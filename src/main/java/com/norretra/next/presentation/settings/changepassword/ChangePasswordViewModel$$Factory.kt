/*
 * Lets Toothpick build a ChangePasswordViewModel by pulling its UiActionsLive and AndroidNavigator
 * from the given scope, with no scope or singleton annotation reported.
 */
package com.norretra.next.presentation.settings.changepassword

import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `ChangePasswordViewModel$$Factory`: Factory<ChangePasswordViewModel> {
    override fun createInstance(scope: Scope): ChangePasswordViewModel {
        val targetScope = getTargetScope(scope)
        return ChangePasswordViewModel(
                targetScope.getInstance(UiActionsLive::class.java),
                targetScope.getInstance(AndroidNavigator::class.java)
        )
    }

    /**
     * Resolves dependencies in the caller's own scope, not in a parent scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}
