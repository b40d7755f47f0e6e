/*
 * A stateless LifecycleState singleton, and the default that lifecycleLazy uses.
 */
package com.norretra.next.framework.arch

object OnCreated : LifecycleState()
