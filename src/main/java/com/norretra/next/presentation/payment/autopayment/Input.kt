/*
 * Base editable form field with resource-id labels, a mutable value and length limits.
 */
package com.norretra.next.presentation.payment.autopayment

open class Input(
    val name: Int,
    val description: Int,
    var currentValue: String,
    val validationRegex: String = "[^0-9]+",
    val currency: String? = null,
    val minLength: Int = 2,
    val maxLength: Int = 5,
) {
    open fun validationMessage(): String? = null
}
