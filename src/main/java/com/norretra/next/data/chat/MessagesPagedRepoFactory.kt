/*
 * Builds the singleton chat repository for Toothpick, taking the database and Application from the
 * root scope of the given scope.
 */
package com.norretra.next.data.chat

import android.app.Application
import com.norretra.next.environment.datasources.AppDatabase
import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by its class name
class `MessagesPagedRepo$$Factory` : Factory<MessagesPagedRepo> {

    override fun createInstance(scope: Scope) = getTargetScope(scope).run {
        MessagesPagedRepo(
            getInstance(AppDatabase::class.java),
            getInstance(Application::class.java)
        )
    }

    /**
     * Always resolves in the root scope, so all callers share one instance.
     */
    override fun getTargetScope(scope: Scope) = scope.rootScope

    override fun hasScopeAnnotation() = true

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
