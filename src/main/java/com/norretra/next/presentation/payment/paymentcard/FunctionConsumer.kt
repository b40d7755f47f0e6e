/*
 * Adapts a Kotlin function to an RxJava Consumer, so each accepted value is passed to it and its
 * result is dropped.
 */
package com.norretra.next.presentation.payment.paymentcard

import io.reactivex.functions.Consumer

private class FunctionConsumer(
    private val function: (Any?) -> Any
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
