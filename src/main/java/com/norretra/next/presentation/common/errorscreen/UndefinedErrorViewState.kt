/*
 * Mutable screen state. By default it is a NETWORK error with no return screen and no custom
 * message.
 */
package com.norretra.next.presentation.common.errorscreen

import com.norretra.next.framework.data.Resource

import me.aartikov.alligator.Screen

data class UndefinedErrorViewState(
    var previousScreen: Screen? = null,
    var errorState: ErrorState = ErrorState.NETWORK,
    var errorMessage: Resource<String> = Resource.Loading
)
