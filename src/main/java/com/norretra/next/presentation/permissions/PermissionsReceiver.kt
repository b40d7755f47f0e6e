/*
 * A pair of callbacks, one for each outcome of a permission request.
 */
package com.norretra.next.presentation.permissions

interface PermissionsReceiver {
    fun onPermissionGranted()
    fun onPermissionRejected()
}
