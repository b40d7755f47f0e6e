/*
 * Builds the error text for an auto-payment input, or null when the value passes. Checks run in a
 * fixed order and the first failure wins: the subclass's own validationMessage, then emptiness,
 * then the 100–15000 range, then minimum length.
 */
@file:JvmName("AutoPaymentViewStateKt")

package com.norretra.next.presentation.payment.autopayment

import com.norretra.next.R
import com.norretra.next.presentation.common.ResourcesManager
import com.norretra.next.presentation.common.getStringApp

fun Input.getValidationMessage(resourcesManager: ResourcesManager): String? {
    val inputName = resourcesManager.getStringApp(name)

    validationMessage()?.let {
        return it
    }

    if (currentValue.isEmpty()) {
        return getStringApp(id = R.string.validate_error_empty, args = arrayOf(inputName))
    }

    // Only inputs with a non-empty regex get the range check; LowBalanceInput passes an empty one
    // and skips it.
    if (validationRegex.isNotEmpty()) {
        val currentValueInt = currentValue.toInt()
        // A maxLength of 2 exempts day fields: 31 with maxLength 5 fails here, but with maxLength
        // 2 it goes on.
        if ((currentValueInt < 100 || currentValueInt > 15000) && maxLength != 2) {
            return getStringApp(R.string.only_concrete_payment_range_input_error)
        }
    }

    if (currentValue.length < minLength) {
        return getStringApp(
            id = R.string.validate_error,
            args = arrayOf(
                inputName,
                minLength.toString()
            )
        )
    }

    return null
}
