/*
 * Declares callback lists that run on the create and destroy events of a lifecycle.
 */
package com.norretra.next.framework.delegates

import androidx.lifecycle.Lifecycle

interface LifecycleDelegate {
    val onCreate: MutableList<() -> Unit>
    val onDestroy: MutableList<() -> Unit>

    fun attachLifecycle(lifecycle: Lifecycle)
}
