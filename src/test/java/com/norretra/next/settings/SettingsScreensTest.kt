/*
 * Robolectric tests of the settings screens: each signs in, opens the hub with openSettings, taps
 * one row through openFromHub and checks the screen that opens. SettingsTest resets the
 * preferences these tests change before and after each one, so the language picked here doesn't
 * carry into the next test.
 */
package com.norretra.next.settings

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.presentation.settings.aboutapp.AboutAppFragment
import com.norretra.next.presentation.settings.aboutapp.offer.OfferFragment
import com.norretra.next.presentation.settings.apninstructions.InstructionsFragment
import com.norretra.next.presentation.settings.changelanguage.ChangeLanguageFragment
import com.norretra.next.presentation.settings.main.SettingsFragment
import com.norretra.next.presentation.settings.notificationofcosts.NotificationOfCostsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SettingsScreensTest : SettingsTest() {

    @Test
    fun theChosenLanguageIsStoredAndShownOnTheHub() {
        val languages = openFromHub<ChangeLanguageFragment>(openSettings(), R.id.languageRow)
        languages.find<View>(R.id.langGb).performClick()
        languages.find<View>(R.id.done).performClick()
        val hub = waitForScreen<SettingsFragment>()
        assertEquals("GB", Prefs.Lang.code)
        // Polled rather than asserted, as the hub may set the label after it reappears.
        waitUntil("English on the hub") { hub.find<TextView>(R.id.languageValue).text.toString() == activity.getString(R.string.lang_gb) }
    }

    @Test
    fun theSpendingNotificationShowsTheServersReport() {
        val costs = openFromHub<NotificationOfCostsFragment>(openSettings(), R.id.costsRow)
        // The threshold arrives after the screen opens, so the switch is checked only once it
        // shows.
        waitUntil("the report") { costs.find<EditText>(R.id.threshold).text.toString() == "300 ₽" }
        assertTrue(costs.find<Switch>(R.id.switcher).isChecked)
    }

    @Test
    fun theApnStepsPageThroughAndTheLastClosesTheScreen() {
        val apn = openFromHub<InstructionsFragment>(openSettings(), R.id.apnRow)
        apn.find<View>(R.id.showInstructionsButton).performClick()
        val pager = apn.find<ViewPager>(R.id.stepsPager)
        // The pager's pages appear after the button tap, so the wait comes before any read of the
        // indicator.
        waitUntil("the steps") { pager.adapter?.count == 3 }
        val indicator = apn.find<TextView>(R.id.currentSlideIndicatorTv)
        assertEquals(activity.getString(R.string.apn_screen_step_indicator, 1, 3), indicator.text.toString())
        // Two taps move from item 0 to item 2, the last of three: the indicator reads 3 of 3 and
        // the button becomes close, so a third tap returns to the hub.
        apn.find<View>(R.id.nextSlideBtn).performClick()
        apn.find<View>(R.id.nextSlideBtn).performClick()
        settle()
        assertEquals(2, pager.currentItem)
        assertEquals(activity.getString(R.string.apn_screen_step_indicator, 3, 3), indicator.text.toString())
        assertEquals(activity.getString(R.string.close), apn.find<TextView>(R.id.nextSlideBtn).text.toString())
        apn.find<View>(R.id.nextSlideBtn).performClick()
        waitForScreen<SettingsFragment>()
    }

    @Test
    fun aboutTheAppOpensTheOfferPage() {
        val about = openFromHub<AboutAppFragment>(openSettings(), R.id.aboutRow)
        about.find<View>(R.id.offer).performClick()
        val offer = waitForScreen<OfferFragment>()
        // Robolectric's ShadowWebView records the URL given to loadUrl, so the address is checked
        // without any page being fetched.
        assertEquals("https://operator.example/offer/", shadowOf(offer.find<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
