/*
 * Builds DetailInformationRepo for Toothpick: createInstance switches to the root scope, then
 * takes NextApi and AppDatabase from it in constructor order.
 */
package com.norretra.next.data.history

import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi
import toothpick.Factory
import toothpick.Scope

class `DetailInformationRepo$$Factory` : Factory<DetailInformationRepo> {
    override fun createInstance(scope: Scope): DetailInformationRepo {
        // Shadows the parameter so both dependencies are resolved from the root scope.
        val scope = getTargetScope(scope)
        return DetailInformationRepo(
            scope.getInstance(NextApi::class.java),
            scope.getInstance(AppDatabase::class.java))

    }

    override fun hasScopeAnnotation() = true

    override fun hasProvidesSingletonInScopeAnnotation() = false

    /**
     * Always the root scope, whatever scope the request comes from.
     */
    override fun getTargetScope(scope: Scope): Scope =  scope.rootScope

}
