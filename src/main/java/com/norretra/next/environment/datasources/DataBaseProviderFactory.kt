/*
 * Toothpick factory that builds DataBaseProvider in the root scope; both annotation flags return
 * true, so Toothpick keeps one provider there and caches the database it provides.
 */
package com.norretra.next.environment.datasources

import android.app.Application
import toothpick.Factory
import toothpick.Scope

class `DataBaseProvider$$Factory` : Factory<DataBaseProvider> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun createInstance(scope: Scope): DataBaseProvider {
        val targetScope: Scope = getTargetScope(scope)
        // Application is resolved from the root scope, not the requesting scope, so a child
        // scope's own binding is never used.
        val application: Application = targetScope.getInstance(Application::class.java)
        return DataBaseProvider(application)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return true
    }
}
