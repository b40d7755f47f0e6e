/*
 * Covers the fingerprint offer that follows a code sign-in on a device with an enrolled finger.
 * Skipping it leaves biometrics off and goes through both PIN steps to the main host, and after a
 * restart the PIN alone opens the app. Enabling it also leads to PIN creation.
 */
package com.norretra.next.auth

import android.view.View
import android.widget.Button
import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.presentation.auth.code.CreateEntryPasswordFragment
import com.norretra.next.presentation.auth.touch.TouchIdFragment
import com.norretra.next.presentation.entry.CodeEntryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowBiometricPrompt

class FingerprintTest : AuthFlowTest() {

    private fun signInOnScreen(): TouchIdFragment {
        deviceHasFingerprint()
        start()
        val auth = openSignIn()
        auth.requestCode()
        auth.typeCode(server.state().lastCode(PHONE)!!)
        return waitForScreen()
    }

    @Test
    fun skippingTheFingerprintLeadsToPinCreationAndEntryByPin() {
        val touch = signInOnScreen()
        tap(touch.find(R.id.skipBtn))
        assertFalse(Prefs.UserEntry.bioMetricEnabled)
        val create = waitForScreen<CreateEntryPasswordFragment>()
        create.dial("1111")
        tap(create.find(R.id.proceed))
        // The repeat step is a new instance of the same fragment, so the wait needs one that is
        // not create and already has its view.
        waitUntil("the repeat step") { (screen() as? CreateEntryPasswordFragment)?.let { it != create && it.view != null } == true }
        val repeat = screen() as CreateEntryPasswordFragment
        repeat.dial("1111")
        tap(repeat.find(R.id.proceed))
        waitForMainHost()

        restart()
        val entry = waitForScreen<CodeEntryFragment>()
        settle()
        // With biometrics skipped, no prompt opens on entry.
        assertEquals(null, ShadowBiometricPrompt.getCurrentPrompt())
        entry.dial("1111")
        waitForMainHost()
    }

    @Test
    fun withTheFingerprintOnPinCreationCannotBeSkipped() {
        tap(signInOnScreen().find(R.id.enableBtn))
        val create = waitForScreen<CreateEntryPasswordFragment>()
        // With the fingerprint on, proceed is hidden until a PIN is dialled, so this step cannot
        // be skipped.
        assertFalse(create.find<Button>(R.id.proceed).isShown)
        create.dial("1111")
        assertEquals(activity.getString(R.string.proceed), create.find<Button>(R.id.proceed).text.toString())
    }
}
