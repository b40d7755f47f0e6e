package com.norretra.next.framework.arch.database

import io.reactivex.Single

/**
 * A watched DAO that also reads its entity once.
 */
interface SingleSubscribable<T> : Subscribable<T> {
    /**
     * A single read, unlike subscribe, which keeps emitting on each change.
     */
    fun maybe(): Single<T>
}
