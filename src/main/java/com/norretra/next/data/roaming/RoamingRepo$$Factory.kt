/*
 * Builds a RoamingRepo for Toothpick, taking the database and REST API from the root of whatever
 * scope asks, so the repository's dependencies always come from root-level bindings.
 */
package com.norretra.next.data.roaming

import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi

import toothpick.Factory
import toothpick.Scope

class `RoamingRepo$$Factory` : Factory<RoamingRepo> {
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = true

    override fun createInstance(scope: Scope): RoamingRepo {
        // The same root scope from getTargetScope serves both lookups, so they resolve from the
        // same bindings.
        val rootScope = getTargetScope(scope)
        val db = rootScope.getInstance(AppDatabase::class.java)
        val restApi = rootScope.getInstance(NextApi::class.java)
        return RoamingRepo(db, restApi)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }
}
