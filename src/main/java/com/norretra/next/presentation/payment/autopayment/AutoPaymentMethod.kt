/*
 * Describes one auto-payment option: a name, an on/off flag and its inputs.
 */
package com.norretra.next.presentation.payment.autopayment

data class AutoPaymentMethod(
    val name: String = "",
    val isEnabled: Boolean = false,
    val inputs: List<Input>
)
