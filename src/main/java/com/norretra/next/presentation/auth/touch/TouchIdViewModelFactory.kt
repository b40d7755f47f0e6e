/*
 * A Toothpick factory that builds TouchIdViewModel by fetching a UiActionsLive and an
 * AndroidNavigator from the scope it is given. It then passes them, in that order, to the
 * constructor.
 */
package com.norretra.next.presentation.auth.touch

import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive

import me.aartikov.alligator.AndroidNavigator

import toothpick.Factory
import toothpick.Scope

class `TouchIdViewModel$$Factory` : Factory<TouchIdViewModel> {

    override fun createInstance(scope: Scope): TouchIdViewModel {

        // Resolution happens in the caller's own scope, because getTargetScope returns it
        // unchanged.
        val targetScope = getTargetScope(scope)

        val uiActions = targetScope.getInstance(UiActionsLive::class.java)
        val navigator = targetScope.getInstance(AndroidNavigator::class.java)

        return TouchIdViewModel(uiActions, navigator)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * This false flag and the one below tell Toothpick the class carries no scope or
     * singleton-in-scope annotation.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
