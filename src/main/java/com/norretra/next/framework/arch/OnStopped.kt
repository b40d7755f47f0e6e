/*
 * Singleton LifecycleState that UnsafeLazyImpl matches in onStop to compute its value.
 */
package com.norretra.next.framework.arch

object OnStopped : LifecycleState()
