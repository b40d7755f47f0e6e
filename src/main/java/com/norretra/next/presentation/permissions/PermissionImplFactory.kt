/*
 * Creates PermissionImpl for Toothpick. It takes UiActionsLive from getTargetScope(scope), which
 * returns the scope it was given.
 */
package com.norretra.next.presentation.permissions

import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import toothpick.Factory
import toothpick.Scope

class `PermissionImpl$$Factory` : Factory<PermissionImpl> {

    override fun createInstance(scope: Scope): PermissionImpl =
        PermissionImpl(
            uiActionsLive = getTargetScope(scope).getInstance(UiActionsLive::class.java),
        )

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
