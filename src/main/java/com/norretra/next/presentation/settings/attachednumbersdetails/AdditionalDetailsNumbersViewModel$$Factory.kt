/*
 * Builds AdditionalDetailsNumbersViewModel for Toothpick by resolving its four constructor
 * dependencies from the scope passed to createInstance.
 */
package com.norretra.next.presentation.settings.attachednumbersdetails

import com.norretra.next.data.additionalnumbers.AdditionalNumbersRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.presentation.common.ResourcesManager
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `AdditionalDetailsNumbersViewModel$$Factory` :
    Factory<AdditionalDetailsNumbersViewModel> {
    /**
     * Returns the requesting scope unchanged, so dependencies come from whichever scope asks for
     * the view model.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
    /**
     * With both flags false, Toothpick builds a fresh instance on every request and does not cache
     * one in a scope.
     */
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun createInstance(scope: Scope): AdditionalDetailsNumbersViewModel {
        val targetScope = getTargetScope(scope)
        // Argument order must match the constructor, and each dependency is looked up by its class
        // in the target scope.
        return AdditionalDetailsNumbersViewModel(
            targetScope.getInstance(UiActionsLive::class.java),
            targetScope.getInstance(AndroidNavigator::class.java),
            targetScope.getInstance(AdditionalNumbersRepo::class.java),
            targetScope.getInstance(ResourcesManager::class.java)
        )
    }
}
