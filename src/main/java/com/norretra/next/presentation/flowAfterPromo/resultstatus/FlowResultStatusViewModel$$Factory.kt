/*
 * Toothpick factory that builds FlowResultStatusViewModel from three dependencies resolved in the
 * scope it is handed.
 */
package com.norretra.next.presentation.flowAfterPromo.resultstatus

import com.norretra.next.data.flowpromo.FlowPromoRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `FlowResultStatusViewModel$$Factory` : Factory<FlowResultStatusViewModel> {

    override fun createInstance(scope: Scope): FlowResultStatusViewModel {
        // There is no scope annotation, so the target scope is the caller's own scope, and each
        // createInstance call constructs a new view model.
        val s = getTargetScope(scope)
        return FlowResultStatusViewModel(
                s.getInstance(UiActionsLive::class.java),
                s.getInstance(AndroidNavigator::class.java),
                s.getInstance(FlowPromoRepo::class.java)
        )
    }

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
