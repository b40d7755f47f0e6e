/*
 * Builds ScanCardViewModel for Toothpick by resolving each constructor dependency from the given
 * scope. No caching is done here, so each call to createInstance makes a new view model.
 */
package com.norretra.next.presentation.payment.scancard

import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.presentation.permissions.PermissionImpl
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `ScanCardViewModel$$Factory` : Factory<ScanCardViewModel> {

    override fun createInstance(scope: Scope): ScanCardViewModel =
        ScanCardViewModel(
            uiActions = scope.getInstance(UiActionsLive::class.java),
            navigator = scope.getInstance(AndroidNavigator::class.java),
            permissionImpl = scope.getInstance(PermissionImpl::class.java)
        )

    /**
     * Dependencies are resolved from the scope passed in, not from a parent scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Reports no singleton or scope annotation, so Toothpick applies no special scoping.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
