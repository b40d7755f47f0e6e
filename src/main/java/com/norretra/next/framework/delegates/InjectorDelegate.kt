/*
 * Declares how an object gets injected from a chain of Toothpick scopes, which by default starts
 * at "APP_SCOPE_TAG" and ends at the object itself, and how that scope is closed later.
 */
package com.norretra.next.framework.delegates

import toothpick.Scope
import toothpick.config.Module

interface InjectorDelegate {
    var scopeBuilder: Scope.() -> Unit
    fun inject(
        scopes: List<Any> = listOf("APP_SCOPE_TAG"),
        modules: List<Module> = emptyList(),
        obj: Any,
        scopeTag: Any = obj
    )

    fun close()
}
