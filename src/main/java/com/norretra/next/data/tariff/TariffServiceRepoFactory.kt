/*
 * Builds TariffServiceRepo for Toothpick, pulling the database and API instances from the root
 * scope.
 */
package com.norretra.next.data.tariff

import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi

import toothpick.Factory
import toothpick.Scope

class `TariffServiceRepo$$Factory` : Factory<TariffServiceRepo> {

    override fun createInstance(scope: Scope): TariffServiceRepo {
        val application = getTargetScope(scope)

        val db = application.getInstance(AppDatabase::class.java)
        val restNetwork = application.getInstance(NextApi::class.java)

        return TariffServiceRepo(db, restNetwork)
    }

    /**
     * Always resolves in the root scope, whatever scope made the request.
     */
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
