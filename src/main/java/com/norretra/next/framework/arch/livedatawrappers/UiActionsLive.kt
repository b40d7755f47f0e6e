package com.norretra.next.framework.arch.livedatawrappers

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject

/**
 * Actions a ViewModel runs on its fragment. They queue until a fragment's view observes, then each
 * runs once, in order, on the main thread; a view observing later doesn't get them again.
 */
class UiActionsLive @Inject constructor() : LiveData<(Fragment) -> Unit>() {

    private val pending = ConcurrentLinkedQueue<(Fragment) -> Unit>()
    private val main = Handler(Looper.getMainLooper())
    /**
     * Guards deliver against re-entry, since setting value can run an action that calls execute
     * again.
     */
    private var delivering = false

    fun execute(action: (Fragment) -> Unit) {
        pending.add(action)
        // On the main thread it runs at once, before what the caller does next (e.g. leaving the screen).
        if (Looper.myLooper() == Looper.getMainLooper()) deliver() else main.post(::deliver)
    }

    override fun onActive() = deliver()

    /**
     * Drops the null that deliver sets after draining, so observers only ever get actions.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in (Fragment) -> Unit>) =
        super.observe(owner, Observer { action -> action?.let(observer::onChanged) })

    private fun deliver() {
        if (delivering) return
        delivering = true
        try {
            while (hasActiveObservers()) {
                // Each poll hands one action to observers at once. Leaving the loop when observers
                // go inactive keeps the rest queued.
                value = pending.poll() ?: break
            }
            // Clears the last action so an observer arriving later is not handed it again.
            value = null
        } finally {
            delivering = false
        }
    }
}
