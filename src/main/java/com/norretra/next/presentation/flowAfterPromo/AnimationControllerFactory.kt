/*
 * Toothpick factory that builds AnimationController with no dependencies, targets the scope it is
 * given, and reports no scope or singleton annotation.
 */
package com.norretra.next.presentation.flowAfterPromo

import toothpick.Factory
import toothpick.Scope

class `AnimationController$$Factory` : Factory<AnimationController> {
    override fun createInstance(scope: Scope): AnimationController = AnimationController()
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
}
