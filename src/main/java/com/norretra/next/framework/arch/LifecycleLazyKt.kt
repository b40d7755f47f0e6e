/*
 * Builds a Lazy from UnsafeLazyImpl bound to this owner, with OnCreated as the default state.
 */
@file:JvmName("LifecycleLazyKt")

package com.norretra.next.framework.arch

import androidx.lifecycle.LifecycleOwner

fun <T> LifecycleOwner.lifecycleLazy(lifecycleState: LifecycleState = OnCreated, initializer: () -> T): Lazy<T> =
    UnsafeLazyImpl(initializer, this, lifecycleState)
