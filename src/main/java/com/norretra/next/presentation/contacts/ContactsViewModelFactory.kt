/*
 * Builds ContactsViewModel for Toothpick by fetching its two dependencies from the scope it is
 * given.
 */
package com.norretra.next.presentation.contacts

import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `ContactsViewModel$$Factory` : Factory<ContactsViewModel> {
    /**
     * The target scope is the scope passed in, and both scope-annotation checks return false.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
    /**
     * Resolves UiActionsLive and AndroidNavigator in constructor order. A missing binding fails
     * inside getInstance before the view model is created.
     */
    override fun createInstance(scope: Scope): ContactsViewModel {
        val targetScope = getTargetScope(scope)
        return ContactsViewModel(targetScope.getInstance(UiActionsLive::class.java),targetScope.getInstance(AndroidNavigator::class.java)   )
    }
}
