package com.norretra.next.framework.arch.livedatawrappers

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves this class by its "$$Factory" name.
class `UiActionsLive$$Factory` : Factory<UiActionsLive> {

    /**
     * Builds a new UiActionsLive per request. There is no scope annotation to share one.
     */
    override fun createInstance(scope: Scope): UiActionsLive {
        return UiActionsLive()
    }

    /**
     * Builds in the scope it is asked from; ScreenModule binds one per screen scope.
     */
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
