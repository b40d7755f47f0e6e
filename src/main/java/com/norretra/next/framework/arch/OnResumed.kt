/*
 * Singleton LifecycleState that UnsafeLazyImpl matches in onResume to compute its value.
 */
package com.norretra.next.framework.arch

object OnResumed : LifecycleState()
