/*
 * Error kinds the error screen distinguishes; BLOCKED and LOGOUT switch it to a change-user
 * layout.
 */
package com.norretra.next.presentation.common.errorscreen

enum class ErrorState {
    NETWORK,
    BLOCKED,
    LOGOUT
}
