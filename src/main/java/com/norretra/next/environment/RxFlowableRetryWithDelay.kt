/*
 * Turns each upstream error into either a delayed retry signal or the same error, matching the
 * handler shape RxJava's retryWhen expects.
 */
package com.norretra.next.environment

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class RxFlowableRetryWithDelay(private val maxRetries: Int, private val retryDelayMillis: Int) :
    Function<Flowable<out Throwable>, Flowable<*>> {
    private var retryCount: Int = 0

    override fun apply(attempts: Flowable<out Throwable>): Flowable<*> {
        return attempts.flatMap { throwable ->

            if (++retryCount < maxRetries) {
                // When this Observable calls onNext, the original Observable will be retried.
                return@flatMap Flowable.timer(
                    retryDelayMillis.toLong(),
                    TimeUnit.MILLISECONDS
                )
            }

            Flowable.error<Long>(throwable)
        }
    }
}
