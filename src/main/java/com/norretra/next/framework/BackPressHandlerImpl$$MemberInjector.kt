/*
 * Sets BackPressHandlerImpl's navigator field to the AndroidNavigator resolved from the scope it
 * receives. The factory calls this right after it constructs the handler.
 */
package com.norretra.next.framework

import me.aartikov.alligator.AndroidNavigator

import toothpick.MemberInjector
import toothpick.Scope

// Toothpick resolves this class by its "$$MemberInjector" name.
class `BackPressHandlerImpl$$MemberInjector` : MemberInjector<BackPressHandlerImpl> {

    override fun inject(target: BackPressHandlerImpl, scope: Scope) {

        target.navigator = scope.getInstance(AndroidNavigator::class.java)
    }
}
