/*
 * Tests changing the entry PIN and verifying it. storePin writes a code into Prefs.UserEntry as if
 * one had already been set. dial types each digit on the dial buttons of the shown
 * ChangePasswordFragment and taps proceed. A change takes three dials (old, new, then repeat),
 * each on whichever code screen is shown at that moment. A wrong code leaves the same fragment
 * with the wrong-pin toast and the stored code unchanged.
 */
package com.norretra.next.settings

import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.Group
import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.presentation.ChangePasswordScreen
import com.norretra.next.presentation.settings.changepassword.ChangePasswordFragment
import com.norretra.next.presentation.settings.changepassword.ChangePasswordStatus
import com.norretra.next.presentation.settings.main.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class EntryCodeTest : SettingsTest() {

    /** The entry code as CreateEntryPassword stores it. */
    private fun storePin(pin: String) {
        Prefs.UserEntry.pinCode = pin
        Prefs.UserEntry.pinCodeEnabled = true
        Prefs.UserEntry.enterAuthEnabled = true
    }

    /** Dials the code on the shown code screen and taps proceed; returns the screen it was typed on. */
    private fun dial(code: String): ChangePasswordFragment {
        val screen = waitForScreen<ChangePasswordFragment>()
        // The dial buttons are the views the Group references; each digit clicks the button whose
        // text is that digit, and first throws if none shows it.
        val dials = screen.find<Group>(R.id.dials).referencedIds.map { screen.find<Button>(it) }
        code.forEach { digit -> dials.first { it.text.toString() == digit.toString() }.performClick() }
        screen.find<View>(R.id.proceed).performClick()
        // Settling lets the next step's screen replace this one before the following dial looks
        // for it.
        settle()
        return screen
    }

    @Test
    fun thePinChangesThroughOldNewAndRepeat() {
        val hub = openSettings()
        // The code is stored after the hub is open but before the PIN row is tapped.
        storePin("1234")
        openFromHub<ChangePasswordFragment>(hub, R.id.pinRow)
        dial("1234")
        dial("5678")
        dial("5678")
        waitForScreen<SettingsFragment>()
        assertEquals(activity.getString(R.string.pin_updated), ShadowToast.getTextOfLatestToast())
        assertEquals("5678", Prefs.UserEntry.pinCode)
    }

    @Test
    fun aWrongOldPinOrADifferentRepeatIsRefused() {
        val hub = openSettings()
        storePin("1234")
        openFromHub<ChangePasswordFragment>(hub, R.id.pinRow)
        val old = dial("9999")
        assertEquals(activity.getString(R.string.wrong_pin_error), ShadowToast.getTextOfLatestToast())
        assertSame(old, screen())
        // Clearing the toast keeps the later assertion from matching the first refusal.
        ShadowToast.reset()
        // the wrong digits stay on the screen: erase them before the right code
        repeat(4) { old.find<View>(R.id.backspace).performClick() }
        dial("1234")
        dial("5678")
        // The repeat, 5679, differs from the new code, 5678.
        val repeat = dial("5679")
        assertEquals(activity.getString(R.string.wrong_pin_error), ShadowToast.getTextOfLatestToast())
        assertSame(repeat, screen())
        // The change never completed, so the old code is still stored.
        assertEquals("1234", Prefs.UserEntry.pinCode)
    }

    @Test
    fun verifyingThePinTurnsEntryProtectionOff() {
        openSettings()
        storePin("1234")
        // Verify mode with disableAuth opens directly on the old-code step; one correct dial turns
        // both flags off and clears the stored code.
        activity.navigator.goForward(ChangePasswordScreen(ChangePasswordStatus.INPUT_OLD, verifyMode = true, disableAuth = true))
        dial("1234")
        waitForScreen<SettingsFragment>()
        assertFalse(Prefs.UserEntry.enterAuthEnabled)
        assertFalse(Prefs.UserEntry.pinCodeEnabled)
        assertEquals("", Prefs.UserEntry.pinCode)
    }
}
