/*
 * Balance-threshold input with an optional currency, whose value must be between 1 and 15000.
 */
package com.norretra.next.presentation.payment.autopayment

import com.norretra.next.R
import com.norretra.next.presentation.common.getStringApp

class LowBalanceInput(
    name: Int = R.string.input_lower_then_title,
    description: Int = R.string.empty,
    currentValue: String,
    currency: String?
) : Input(name, description, currentValue, validationRegex = "", currency = currency, minLength = 1) {

    override fun validationMessage(): String? {
        // An empty value is reported by the generic empty-field check
        val value = currentValue.toIntOrNull() ?: return null
        // Because its regex is empty, the shared 100–15000 check is skipped, so 50 passes here,
        // while the same value fails a default Input.
        if (value < 1 || value > 15000) {
            return getStringApp(R.string.balance_lower_threshold_input_error)
        }

        return null
    }
}
