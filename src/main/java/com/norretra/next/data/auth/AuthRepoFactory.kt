/*
 * Builds AuthRepo for Toothpick without reflection. It fetches the four constructor dependencies
 * and passes them in the constructor's order. The target scope is always the root scope, and
 * hasScopeAnnotation reports the Singleton annotation, so the instance belongs to the root scope
 * rather than to whichever scope asked for it.
 */
package com.norretra.next.data.auth

import com.norretra.next.data.chat.MessagesPagedRepo
import com.norretra.next.data.dashboard.DashboardRepo
import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi
import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by the name "AuthRepo$$Factory".
class `AuthRepo$$Factory`: Factory<AuthRepo> {
    override fun createInstance(scope: Scope): AuthRepo {
        // Dependencies are also resolved from the root scope, so bindings made only in a child
        // scope are not seen here.
        val targetScope = getTargetScope(scope)
        val restApi = targetScope.getInstance(NextApi::class.java)
        val appDatabase = targetScope.getInstance(AppDatabase::class.java)
        val messagesPagedRepo = targetScope.getInstance(MessagesPagedRepo::class.java)
        val dashRepo = targetScope.getInstance(DashboardRepo::class.java)
        return AuthRepo(restApi, appDatabase, messagesPagedRepo, dashRepo)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }
}
