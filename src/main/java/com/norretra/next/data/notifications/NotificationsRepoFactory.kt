/*
 * Builds NotificationsRepo for Toothpick, pulling AppDatabase and NextApi from the root scope
 * rather than from the requesting scope. It reports a scope annotation but no provides-singleton
 * annotation.
 */
package com.norretra.next.data.notifications

import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi
import toothpick.Scope

class `NotificationsRepo$$Factory` : toothpick.Factory<NotificationsRepo> {
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): NotificationsRepo {
        val closestScope = getTargetScope(
                scope
        )
        val db = closestScope.getInstance(AppDatabase::class.java)
        val restApi = closestScope.getInstance(NextApi::class.java)
        return NotificationsRepo(db, restApi)
    }

    override fun getTargetScope(
            scope: Scope
    )
            : Scope {
        // Every request resolves against the root scope, whichever child scope makes it.
        return scope.rootScope
    }

    override fun hasScopeAnnotation(): Boolean = true

}
