/*
 * Toothpick factory for HistoryRepo that takes AppDatabase and then NextApi from the root scope
 * and passes them in that order.
 */
package com.norretra.next.data.history

import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi
import toothpick.Factory
import toothpick.Scope

class `HistoryRepo$$Factory` : Factory<HistoryRepo> {
    override fun createInstance(scope: Scope): HistoryRepo {
        // The root scope replaces the given scope, so every instance gets root-level dependencies.
        val scope = getTargetScope(scope)
        return HistoryRepo(
            scope.getInstance(AppDatabase::class.java),
            scope.getInstance(NextApi::class.java)
        )

    }

    override fun hasScopeAnnotation() = true

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun getTargetScope(scope: Scope): Scope =  scope.rootScope

}
