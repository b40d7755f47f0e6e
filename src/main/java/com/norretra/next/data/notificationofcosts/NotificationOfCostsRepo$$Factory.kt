/*
 * Builds NotificationOfCostsRepo for Toothpick; createInstance resolves AppDatabase and NextApi
 * from the root scope, since getTargetScope ignores the incoming scope and returns its rootScope.
 */
package com.norretra.next.data.notificationofcosts

import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix.
class `NotificationOfCostsRepo$$Factory` : Factory<NotificationOfCostsRepo> {
    override fun createInstance(scope: Scope): NotificationOfCostsRepo {
        val targetScope = getTargetScope(scope)
        return NotificationOfCostsRepo(
            db = targetScope.getInstance(AppDatabase::class.java),
            restApi = targetScope.getInstance(NextApi::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope.rootScope
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = true
}
