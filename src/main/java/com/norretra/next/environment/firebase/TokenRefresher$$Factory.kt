/*
 * Toothpick factory for TokenRefresher. It builds a new instance on each request, in the scope it
 * is asked from, and then fills its injected fields.
 */
package com.norretra.next.environment.firebase

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

// Toothpick resolves this class by its "$$Factory" name.
class `TokenRefresher$$Factory` : Factory<TokenRefresher> {

    private var memberInjector: MemberInjector<TokenRefresher> = `TokenRefresher$$MemberInjector`()

    override fun createInstance(scope: Scope): TokenRefresher {
        val targetScope = getTargetScope(scope)
        val tokenRefresher = TokenRefresher()
        // Injects from the target scope right after construction, so restApi is set before the
        // instance is returned.
        memberInjector.inject(tokenRefresher, targetScope)
        return tokenRefresher
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
