/*
 * The touch-ID screen's view state, whose only field is Unit.
 */
package com.norretra.next.presentation.auth.touch

data class TouchIdViewState(
        val todo : Unit = Unit
)
