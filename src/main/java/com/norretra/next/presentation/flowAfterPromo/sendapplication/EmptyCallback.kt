/*
 * A function that does nothing, for places that require a () -> Unit callback.
 */
package com.norretra.next.presentation.flowAfterPromo.sendapplication

internal object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
