/*
 * Sealed root of the fixed state objects that lifecycleLazy takes as its parameter.
 */
package com.norretra.next.framework.arch

sealed class LifecycleState
