package com.norretra.next.framework.arch.database

import io.reactivex.Flowable

/**
 * A DAO whose stored entity can be watched: each change of the table emits it again.
 */
interface Subscribable<T> {
    /**
     * The caller disposes the subscription to stop watching.
     */
    fun subscribe(): Flowable<T>
}
