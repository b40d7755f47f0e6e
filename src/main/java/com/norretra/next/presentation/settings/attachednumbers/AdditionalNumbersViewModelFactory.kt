/*
 * Builds the view model for Toothpick by taking each of its three dependencies from the given
 * scope, in constructor order.
 */
package com.norretra.next.presentation.settings.attachednumbers

import com.norretra.next.data.additionalnumbers.AdditionalNumbersRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "$$Factory" class name suffix.
class `AdditionalNumbersViewModel$$Factory` : Factory<AdditionalNumbersViewModel> {
    override fun createInstance(scope: Scope): AdditionalNumbersViewModel {
        // getTargetScope returns the scope passed in, so lookups use the caller's own scope.
        val targetScope = getTargetScope(scope)
        val uiActions = targetScope.getInstance(UiActionsLive::class.java)
        val navigator = targetScope.getInstance(AndroidNavigator::class.java)
        val repo = targetScope.getInstance(AdditionalNumbersRepo::class.java)
        // Each call builds a new instance, and the false singleton flag below does not keep one
        // per scope.
        return AdditionalNumbersViewModel(
            uiActions,
            navigator,
            repo
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

}
