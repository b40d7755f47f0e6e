/*
 * Puts an action behind a biometric prompt shown from a Fragment: below API 23 the success
 * callback runs at once with no prompt, otherwise it runs only after the prompt reports success.
 * The negative button's text depends on whether a PIN code is enabled in Prefs.
 */
@file:JvmName("BiometricPromptKt")

package com.norretra.next.presentation.common

import android.os.Build
import android.os.Build.VERSION_CODES.M
import android.os.CancellationSignal
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import com.norretra.next.R
import com.norretra.next.environment.Prefs

fun Fragment.auth(
    successCallback: () -> Unit,
    cancelSignal: CancellationSignal = CancellationSignal()
) {
    if (Build.VERSION.SDK_INT < M) {
        successCallback()
    } else {
        val mainThreadExecutor = MainThreadExecutor()

        BiometricPrompt(this, mainThreadExecutor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                successCallback()
            }

            // Only a tap on the negative button cancels cancelSignal; other error codes are
            // ignored, so successCallback never runs. With the default argument the signal is a
            // fresh object the caller cannot see.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON)
                    cancelSignal.cancel()
            }
        }).authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.next_title))
                .setSubtitle(getString(R.string.auth))
                .setDescription(getString(R.string.biometric_desc))
                // Without a PIN code the negative button gets an invisible label
                .setNegativeButtonText(
                    if (Prefs.UserEntry.pinCodeEnabled) getString(R.string.biometric_negative) else " \u200E"
                )
                .build()
        )
    }
}
