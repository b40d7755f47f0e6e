/*
 * Subscribes each RxJava type with named, defaulted handlers and reorders them into subscribe's
 * parameter order.
 */
package com.norretra.next.framework

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Subscriptions with handlers by name; a handler left out does nothing.
 */
fun Completable.subBy(onError: (Throwable) -> Unit = {}, onCompleteFn: () -> Unit = {}): Disposable =
    subscribe(onCompleteFn, onError)

/**
 * Error comes first, so a caller can pass just the success handler as a trailing lambda, as
 * TokenRefresher does.
 */
fun <T> Single<T>.subBy(onError: (Throwable) -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable =
    subscribe(onSuccess, onError)

/**
 * onError always has a default, so a caller who leaves it out has errors dropped silently.
 */
fun <T> Maybe<T>.subBy(
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {},
    onSuccess: (T) -> Unit = {}
): Disposable = subscribe(onSuccess, onError, onComplete)

fun <T> Observable<T>.subBy(
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {},
    onNext: (T) -> Unit = {}
): Disposable = subscribe(onNext, onError, onComplete)

fun <T> Flowable<T>.subBy(
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {},
    onNextFn: (T) -> Unit = {}
): Disposable = subscribe(onNextFn, onError, onComplete)
