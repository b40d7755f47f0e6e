/*
 * Keeps a delegated property's latest value in a conflated broadcast channel and delivers it to
 * lifecycle-bound callbacks. Assignment logs and offers the value, and reading returns the
 * channel's current value. observe consumes a fresh subscription on the main dispatcher and
 * restarts it on onCreate. On onDestroy it cancels the coroutine and the subscription and clears
 * the given CompositeDisposable.
 */
package com.norretra.next.framework.arch

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import unnamed.DEBUG
import unnamed.log

class ConflatedState<T> : LifecycleObserver {

    private val _value = ConflatedBroadcastChannel<T>()

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        log(this, value.toString(), DEBUG)
        // The conflated channel keeps only the newest value, so a burst of assignments reaches
        // observers as its last one.
        _value.offer(value)
    }

    operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        // Before the first assignment the channel holds no value, and this read throws.
        return _value.value
    }


    fun observe(owner: LifecycleOwner, observer: (T) -> Unit, compositeDisposable: CompositeDisposable) {

        var sub: ReceiveChannel<T>? = null

        var job: Job? = null

        fun consumeOnUi(channel: ConflatedBroadcastChannel<T>, observer: (T) -> Unit): Job {

            sub = channel.openSubscription()

            return GlobalScope.launch(Dispatchers.Main) {
                sub?.consumeEach { item ->
                    // stop delivering once the coroutine is no longer active
                    if (!isActive) return@launch
                    observer.invoke(item)

                }
            }

        }

        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            job = consumeOnUi(_value, observer)
        }


        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {
                // Cancelling before relaunching keeps one consuming coroutine per observe call.
                // addObserver also replays onCreate for an owner that is already created, which
                // replaces the job started above.
                job?.cancel()
                job = consumeOnUi(_value, observer)
            }

            override fun onStop(owner: LifecycleOwner) {
            }

            override fun onDestroy(owner: LifecycleOwner) {
                job?.cancel()
                sub?.cancel()
                compositeDisposable.clear()
            }
        })
    }
}
