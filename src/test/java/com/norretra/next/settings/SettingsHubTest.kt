package com.norretra.next.settings

import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import com.norretra.next.R
import com.norretra.next.presentation.settings.mail.MailFragment
import com.norretra.next.presentation.settings.main.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class SettingsHubTest : SettingsTest() {

    @Test
    fun theDrawerOpensTheHubWithTheServersSettings() {
        val hub = openSettings()
        assertEquals("ivan@mail.example", hub.find<TextView>(R.id.mailValue).text.toString())
        assertTrue(hub.find<Switch>(R.id.receiptsSwitch).isChecked)
        assertEquals(activity.getString(R.string.lang_ru), hub.find<TextView>(R.id.languageValue).text.toString())
    }

    @Test
    fun aNewEmailReachesTheServerAndTheHubShowsIt() {
        val mail = openFromHub<MailFragment>(openSettings(), R.id.mailRow)
        // Waiting for the loaded address makes sure the screen has its data before the new text is
        // typed.
        waitUntil("the address") { mail.find<EditText>(R.id.mail).text.toString() == "ivan@mail.example" }
        mail.find<EditText>(R.id.mail).setText("ivan.new@mail.example")
        mail.find<TextView>(R.id.outlinedButton).performClick()
        val hub = waitForScreen<SettingsFragment>()
        waitUntil("the new address") { hub.find<TextView>(R.id.mailValue).text.toString() == "ivan.new@mail.example" }
        // The server's copy is checked, not just the hub's display.
        assertEquals("ivan.new@mail.example", server.state().subscriber(PHONE).settings.email)
    }

    @Test
    fun aMalformedEmailIsRefusedOnTheScreen() {
        val mail = openFromHub<MailFragment>(openSettings(), R.id.mailRow)
        // "ivan@" has nothing after the at sign.
        mail.find<EditText>(R.id.mail).setText("ivan@")
        mail.find<TextView>(R.id.outlinedButton).performClick()
        settle()
        assertEquals(activity.getString(R.string.wrong_email), ShadowToast.getTextOfLatestToast())
        // The mail screen stays shown and the server keeps the old address.
        assertTrue(screen() is MailFragment)
        assertEquals("ivan@mail.example", server.state().subscriber(PHONE).settings.email)
    }

    @Test
    fun theReceiptsSwitchIsSavedAtTheServer() {
        val hub = openSettings()
        // The switch starts checked, as the first test shows, so one click turns receipts off.
        hub.find<Switch>(R.id.receiptsSwitch).performClick()
        // The change reaches the server asynchronously, so the test waits on the server before
        // checking the switch.
        waitUntil("the server") { !server.state().subscriber(PHONE).settings.sendPaychecks }
        assertFalse(hub.find<Switch>(R.id.receiptsSwitch).isChecked)
    }
}
