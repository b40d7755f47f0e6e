/*
 * Checks an address against Android's email pattern, where the whole string must match.
 */
package com.norretra.next.environment

import android.util.Patterns
import javax.inject.Inject

class EmailValidator @Inject constructor() {

    fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
