/*
 * Contract for a suspending check that reports whether a named permission was granted.
 */
package com.norretra.next.presentation.permissions

interface PermissionsInterface {
    suspend fun isPermissionGranted(permission: String): Boolean
}
