/*
 * Channel operators over Resource elements. Each maps every element through Resource's own
 * onSuccess, onError or map with the given callback, and returns the resulting channel.
 */
@file:JvmName("ConflatedStateKt")

package com.norretra.next.framework.arch

import com.norretra.next.framework.data.Resource
import com.norretra.next.framework.data.onError
import com.norretra.next.framework.data.onSuccess
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.map

inline fun <reified K, reified R : Resource<K>> ReceiveChannel<R>.onNext(noinline act: (K) -> Unit): ReceiveChannel<Resource<K>> {
    return map { it.onSuccess(act) }
}

inline fun <reified K, reified R : Resource<K>> ReceiveChannel<R>.onError(noinline act: ((String) -> Unit)): ReceiveChannel<Resource<K>> {
    return map { it.onError(act) }
}

/**
 * Unlike the other two, this changes the element type from Resource<K> to Resource<T>.
 */
inline fun <reified K, reified R : Resource<K>, reified T> ReceiveChannel<R>.mapR(noinline act: (K) -> T): ReceiveChannel<Resource<T>> {
    return map { it.map(act) }
}
