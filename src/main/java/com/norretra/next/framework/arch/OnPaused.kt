package com.norretra.next.framework.arch

/**
 * A stateless LifecycleState singleton, comparable only by identity like the others.
 */
object OnPaused : LifecycleState()
