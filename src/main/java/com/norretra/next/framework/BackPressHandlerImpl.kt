/*
 * Handles back presses by resetting navigation to the dashboard screen and reporting the press as
 * consumed.
 */
package com.norretra.next.framework

import com.norretra.next.framework.delegates.InjectorDelegateImpl
import com.norretra.next.presentation.DashboardScreen

import javax.inject.Inject

import me.aartikov.alligator.AndroidNavigator

class BackPressHandlerImpl : BackPressHandler {

    @Inject
    lateinit var navigator: AndroidNavigator


    init {

        // Asks for injection with the "APP_SCOPE_TAG" scope name as soon as the object is
        // constructed.
        InjectorDelegateImpl().inject(listOf("APP_SCOPE_TAG"), emptyList(), this)
    }


    override fun onBackPressed(): Boolean {

        // Calls reset with a new DashboardScreen instead of stepping back one screen.
        navigator.reset(DashboardScreen())
        return true
    }

}
