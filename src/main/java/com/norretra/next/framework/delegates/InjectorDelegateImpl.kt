/*
 * Opens the scope chain with the caller's tag as the last child and injects the object from it. It
 * keeps that tag so close() can release the same scope.
 */
package com.norretra.next.framework.delegates

import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

open class InjectorDelegateImpl : InjectorDelegate {
    private var injectionRecipientTag: Any? = null
    override var scopeBuilder: Scope.() -> Unit = {}

    override fun inject(scopes: List<Any>, modules: List<Module>, obj: Any, scopeTag: Any) {
        val scope = Toothpick.openScopes(*(scopes + scopeTag).toTypedArray()).apply {
            // scopeBuilder runs on the new scope before the modules are installed.
            scopeBuilder(this)
            installModules(*modules.toTypedArray())
        }
        Toothpick.inject(obj, scope)
        // A second inject overwrites this tag, so close() then acts only on the most recent scope.
        injectionRecipientTag = scopeTag
    }

    override fun close() {
        Toothpick.closeScope(injectionRecipientTag)
        injectionRecipientTag = null
    }
}
