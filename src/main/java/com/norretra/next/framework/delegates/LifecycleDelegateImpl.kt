/*
 * Observes an Android lifecycle and runs the matching callback list, in insertion order, on each
 * create or destroy event.
 */
package com.norretra.next.framework.delegates

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleDelegateImpl : DefaultLifecycleObserver, LifecycleDelegate {
    override val onCreate = mutableListOf<() -> Unit>()
    override val onDestroy = mutableListOf<() -> Unit>()

    override fun attachLifecycle(lifecycle: Lifecycle) {
        // Only callbacks already in a list when its event is dispatched will run. Later additions
        // are not replayed.
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) = onCreate.forEach { it() }
    override fun onDestroy(owner: LifecycleOwner) = onDestroy.forEach { it() }
}
