package com.norretra.next.presentation.faq

import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name
class `FaqViewModel$$Factory` : Factory<FaqViewModel> {
    /**
     * Resolves the constructor dependencies from the given scope, in constructor order.
     */
    override fun createInstance(scope: Scope): FaqViewModel {
        // Both lookups run before the constructor, in the order of FaqViewModel's parameters, so
        // arg1 and arg2 must stay in that order if the constructor changes.
        val targetScope = getTargetScope(scope)

        val arg1 = targetScope.getInstance(UiActionsLive::class.java)
        val arg2 = targetScope.getInstance(AndroidNavigator::class.java)

        return FaqViewModel(arg1, arg2)
    }

    /**
     * No scope annotation, so instances come from whatever scope asks.
     */
    override fun getTargetScope(scope: Scope) = scope

    /**
     * With both flags false, Toothpick creates a new FaqViewModel on each request instead of
     * keeping one per scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
