package com.norretra.next.framework.arch

/**
 * A stateless LifecycleState singleton with no members of its own.
 */
object OnDestroyed : LifecycleState()
