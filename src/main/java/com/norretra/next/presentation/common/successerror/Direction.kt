/*
 * These are the navigation moves an ActionBtn can ask for when its button is tapped.
 */
package com.norretra.next.presentation.common.successerror

enum class Direction {
    FORWARD,
    BACK,
    GO_BACK_TO,
    RESET,
    BACK_WITH_RESULT
}
