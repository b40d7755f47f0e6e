/*
 * Gives a fragment helper its own lifecycle that copies the host fragment's state, and passes the
 * fragment's lifecycle callbacks to subclasses.
 */
package com.norretra.next.framework.delegates.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class FragmentDelegate : LifecycleOwner, DefaultLifecycleObserver {

    private val lifecycle = LifecycleRegistry(this)

    final override fun getLifecycle(): LifecycleRegistry = lifecycle

    lateinit var fragmentDelegate: Fragment

    /**
     * Must run before fragmentDelegate is read. onInit runs before either observer is added, so
     * subclasses can set up before any lifecycle callback reaches them.
     */
    fun init(fragment: Fragment) {
        fragmentDelegate = fragment
        onInit(fragment)
        fragment.lifecycle.apply {
            addObserver(object : GenericLifecycleObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // Copies each new state of the fragment into this delegate's own registry.
                    lifecycle.markState(source.lifecycle.currentState)
                }
            })
            addObserver(this@FragmentDelegate)
        }
    }

    open fun onInit(fragment: Fragment) {}
}
