/*
 * Turns the callback-based RxPermissions request into a suspending call. The coroutine suspends
 * while uiActionsLive runs the request against the current activity, then resumes with the user's
 * answer.
 */
package com.norretra.next.presentation.permissions

import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.tbruyelle.rxpermissions2.RxPermissions
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PermissionImpl @Inject constructor(
    private val uiActionsLive: UiActionsLive
) : PermissionsInterface {
    override suspend fun isPermissionGranted(permission: String): Boolean {
        // Nothing resumes the coroutine until the subscriber receives a result.
        return suspendCoroutine { continuation ->
            uiActionsLive.execute {
                RxPermissions(it.requireActivity()).request(permission).subscribe { isGranted ->
                    continuation.resume(isGranted)
                }
            }
        }
    }
}
