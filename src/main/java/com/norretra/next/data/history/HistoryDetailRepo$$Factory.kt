/*
 * Toothpick factory for HistoryDetailRepo that resolves AppDatabase and NextApi from the root
 * scope.
 */
package com.norretra.next.data.history

import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi
import toothpick.Factory
import toothpick.Scope

class `HistoryDetailRepo$$Factory` : Factory<HistoryDetailRepo> {
    override fun createInstance(scope: Scope): HistoryDetailRepo {
        val scope = getTargetScope(scope)
        return HistoryDetailRepo(
            scope.getInstance(AppDatabase::class.java),
            scope.getInstance(NextApi::class.java)
        )
    }

    override fun hasScopeAnnotation() = true
    override fun hasProvidesSingletonInScopeAnnotation() = false
    /**
     * Ties the instance to the root scope, the same as the other factories in this package.
     */
    override fun getTargetScope(scope: Scope): Scope = scope.rootScope
}
