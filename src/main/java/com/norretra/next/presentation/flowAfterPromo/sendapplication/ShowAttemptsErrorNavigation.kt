/*
 * Stateless navigator action that calls goForward with a new AttempsErrorScreen each time it is
 * invoked.
 */
package com.norretra.next.presentation.flowAfterPromo.sendapplication

import com.norretra.next.presentation.AttempsErrorScreen
import me.aartikov.alligator.AndroidNavigator

internal object ShowAttemptsErrorNavigation : (AndroidNavigator) -> Unit {

    override fun invoke(navigator: AndroidNavigator) {
        navigator.goForward(AttempsErrorScreen())
    }

}
