/*
 * Describes one text input field and checks the text held in currentState, writing a fitting
 * message into errorMessage whenever the check fails. Callers set currentState first, call
 * isValidField, and read errorMessage only when it returns false.
 */
package com.norretra.next.presentation.flowAfterPromo.sendapplication

import android.text.InputType
import com.norretra.next.R
import com.norretra.next.framework.toPhone
import com.norretra.next.presentation.common.getStringApp

/**
 * The default errorMessage is built at construction from hint and minLength, so it already holds
 * the too-short message before any validation runs.
 */
data class Input(
    val name: String,
    val inputType: Int = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
    var needFocus: Boolean = false,
    val isEditable: Boolean = true,
    val hint: Int = R.string.empty,
    val isPhoneMaskEnabled: Boolean = false,
    val mayBeEmpty: Boolean = false,
    val maxLength: Int = 22,
    val minLength: Int = 4,
    var errorMessage: String = getStringApp(
        R.string.validate_error,
        getStringApp(hint),
        minLength.toString()
    ),
    val isSmallField: Boolean = false,
    var currentState: String = "",
    var currentHint: String = "",
    var autoCloseKeyboardWhen: Int = 0,
    var autoCompletable: Boolean = false,
    var hasFocus: Boolean = false,
    val validationRegex: String? = null,
    var isError: Boolean = false,
    val prefixPhone: String = ""
) {
    fun isValidField(): Boolean {
        // A mayBeEmpty field skips every check, including length and regex, so it is valid
        // whatever it holds.
        val validationField: String =
            if (mayBeEmpty) return true
            else if (currentState.isEmpty())
                return if (hint != R.string.empty) {
                    errorMessage = getStringApp(R.string.validate_error_empty, getStringApp(hint))
                    false
                } else {
                    errorMessage = getStringApp(R.string.validate_error_empty_no_hint)
                    false
                }
            else {
                // Phone fields are measured and matched after toPhone conversion, so minLength and
                // validationRegex apply to the converted text, not the raw input.
                if (inputType == InputType.TYPE_CLASS_PHONE) currentState.toPhone() else currentState
            }
        // With the default minLength of 4, a value such as "abc" (length 3) fails here.
        if (validationField.length < minLength) {
            errorMessage = getStringApp(
                R.string.validate_error,
                getStringApp(hint),
                minLength.toString()
            )
            return false
        } else if (validationRegex != null) {
            // The message is prepared up front; it is only shown if the match fails
            errorMessage = if (inputType == InputType.TYPE_CLASS_PHONE)
                getStringApp(R.string.phone_wrong_format_error)
            else {
                getStringApp(R.string.validate_wrong_symbols, getStringApp(hint))
            }

            // matches needs the whole lowercased value to fit the pattern, so uppercase input is
            // judged as its lowercase form.
            return validationField.toLowerCase().matches(validationRegex.toRegex())
        } else return true
    }
}
