/*
 * Lazy value filled by a lifecycle observer that is registered at construction. Each
 * DefaultLifecycleObserver callback compares the requested state with its own and runs the
 * initializer only on a match. The getter throws until that happens, and isInitialized reports
 * whether it has. Nothing here removes the observer, so with OnStarted a stop followed by a start
 * runs the initializer again and replaces the value.
 */
package com.norretra.next.framework.arch

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.Serializable

/**
 * Lazy value computed when the owner's lifecycle reaches [lifecycleState].
 */
class UnsafeLazyImpl<T>(initializer: () -> T, owner: LifecycleOwner, lifecycleState: LifecycleState) :
        Lazy<T>, Serializable {
    // Starts as the sentinel before addObserver runs: a lifecycle already past the target state
    // replays callbacks synchronously inside addObserver, and the value computed there must stay.
    private var _value: Any? = UNINITIALIZED_VALUE

    init {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                if (lifecycleState == OnCreated) _value = initializer()
            }

            override fun onStart(owner: LifecycleOwner) {
                if (lifecycleState == OnStarted) _value = initializer()
            }

            override fun onResume(owner: LifecycleOwner) {
                if (lifecycleState == OnResumed) _value = initializer()
            }

            override fun onPause(owner: LifecycleOwner) {
                if (lifecycleState == OnPaused) _value = initializer()
            }

            override fun onStop(owner: LifecycleOwner) {
                if (lifecycleState == OnStopped) _value = initializer()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                if (lifecycleState == OnDestroyed) _value = initializer()
            }
        })
    }


    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            // A read before the chosen callback has fired throws instead of returning the
            // sentinel, for example an OnResumed value read during onCreate.
            if (_value === UNINITIALIZED_VALUE) {
                throw IllegalStateException("Lifecycle violation, lazy value is not initialized")
            }
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Java serialization writes an InitializedLazyImpl holding the value in place of this object.
     * Because this reads value, serializing before initialization throws IllegalStateException.
     */
    private fun writeReplace(): Any = InitializedLazyImpl(value)
}
