/*
 * Defines modules for a scope: one binds a given view-model class, the other UiActionsLive, each
 * as a single instance within the scope that installs it.
 */
package com.norretra.next.module

import com.norretra.next.framework.arch.VM
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.module

@PublishedApi
internal fun ViewModelModule(viewModelClass: Class<out VM>) = module {

    bind(viewModelClass).singletonInScope()

}

internal fun ScreenModule() = module {

    bind(UiActionsLive::class.java).singletonInScope()

}
