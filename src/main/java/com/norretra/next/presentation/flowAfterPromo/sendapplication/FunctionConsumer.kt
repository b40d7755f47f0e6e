/*
 * Wraps a Kotlin function as an RxJava Consumer, ignoring the function's return value.
 */
package com.norretra.next.presentation.flowAfterPromo.sendapplication

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: (Any?) -> Any) : Consumer<Any?> {

    override fun accept(t: Any?) {
        function.invoke(t)
    }

}
