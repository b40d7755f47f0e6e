/*
 * Builds a HistoryDetailViewModel for Toothpick, taking its three dependencies from the scope that
 * requests it.
 */
package com.norretra.next.presentation.history.detailHistory

import com.norretra.next.data.history.HistoryDetailRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
class `HistoryDetailViewModel$$Factory` : Factory<HistoryDetailViewModel> {
    override fun createInstance(scope: Scope) =
        factory0(getTargetScope(scope))

        /**
         * Constructor argument order must match HistoryDetailViewModel's parameters; each call
         * builds a new instance.
         */
        private fun factory0(targetScope: Scope) = HistoryDetailViewModel(
            targetScope.getInstance(UiActionsLive::class.java),
            targetScope.getInstance(AndroidNavigator::class.java),
            targetScope.getInstance(HistoryDetailRepo::class.java)
        )

        /**
         * Returns the requesting scope unchanged, so dependencies resolve from wherever injection
         * happens.
         */
        override fun getTargetScope(scope: Scope) =
            scope

        /**
         * Both false: the factory declares no scope binding or singleton caching.
         */
        override fun hasScopeAnnotation() =
            false

        override fun hasProvidesSingletonInScopeAnnotation() =
            false

}
