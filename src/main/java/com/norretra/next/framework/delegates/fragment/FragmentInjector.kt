/*
 * Describes how a fragment's dependency scope is named, configured, parented and built.
 */
package com.norretra.next.framework.delegates.fragment

import toothpick.Scope
import toothpick.config.Module

interface FragmentInjector {
    var scopeTag: String
    var modules: MutableList<Module>
    var parentScopes: Lazy<List<Any>>
    var scopeBuilder: (Scope) -> Unit
}
