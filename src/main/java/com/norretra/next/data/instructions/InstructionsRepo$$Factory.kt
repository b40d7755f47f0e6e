/*
 * Builds InstructionsRepo for Toothpick, pulling its AppDatabase and NextApi from the root scope
 * whatever scope the request arrives with.
 */
package com.norretra.next.data.instructions

import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix.
class `InstructionsRepo$$Factory` : Factory<InstructionsRepo> {
    override fun createInstance(scope: Scope): InstructionsRepo {
        val targetScope = getTargetScope(scope)
        return InstructionsRepo(
            db = targetScope.getInstance(AppDatabase::class.java),
            restApi = targetScope.getInstance(NextApi::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope.rootScope
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = true
}
