/*
 * Toothpick factory that builds a new EmailValidator on each request, in the scope it is asked
 * from, with no scope or singleton caching.
 */
package com.norretra.next.environment

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves this class by its "$$Factory" name.
class `EmailValidator$$Factory` : Factory<EmailValidator> {

    override fun createInstance(scope: Scope): EmailValidator {
        return EmailValidator()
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
