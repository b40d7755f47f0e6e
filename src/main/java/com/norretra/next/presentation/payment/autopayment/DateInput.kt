/*
 * Day-of-month input, one or two characters long, that rejects numbers outside 1 to 31 with its
 * own message.
 */
package com.norretra.next.presentation.payment.autopayment

import com.norretra.next.R
import com.norretra.next.presentation.common.getStringApp

class DateInput(
    name: Int = R.string.input_day_of_month_title,
    description: Int = R.string.input_day_of_month_desc,
    currentValue: String
) : Input(name, description, currentValue, minLength = 1, maxLength = 2) {

    override fun validationMessage(): String? {
        // An empty value is reported by the generic empty-field check
        val value = currentValue.toIntOrNull() ?: return null
        // For example, 0 or 32 fails here, while 31 returns null and the shared checks continue.
        if (value < 1 || value > 31) {
            return getStringApp(R.string.only_concrete_range_input_error)
        }

        return null
    }
}
