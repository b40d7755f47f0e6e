/*
 * Toothpick factory that builds a ResourcesManager from the Context in the scope it is given, and
 * declares no scope or singleton annotation for it.
 */
package com.norretra.next.presentation.common

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class `ResourcesManager$$Factory` : Factory<ResourcesManager> {
    override fun createInstance(scope: Scope): ResourcesManager =
        ResourcesManager(getTargetScope(scope).getInstance(Context::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}
