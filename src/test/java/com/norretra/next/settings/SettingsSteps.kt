package com.norretra.next.settings

import android.view.View
import com.norretra.next.AppTest
import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.presentation.dashboard.DashboardFragment
import com.norretra.next.presentation.settings.main.SettingsFragment
import org.junit.After
import org.junit.Before

/**
 * The settings tests. Before and after each test the preferences these tests change are set back:
 * work the previous test's app left running may still write them once it has ended.
 */
abstract class SettingsTest : AppTest() {
    @Before
    @After
    fun resetPrefs() {
        Prefs.UserEntry.pinCode = ""
        Prefs.UserEntry.pinCodeEnabled = false
        Prefs.UserEntry.enterAuthEnabled = false
        Prefs.User.additionToken = ""
        Prefs.Lang.code = "RU"
    }
}

/** Signs in, starts the app on the dashboard and opens the settings hub from the drawer. */
fun AppTest.openSettings(): SettingsFragment {
    signIn()
    start()
    waitForScreen<DashboardFragment>()
    openFromDrawer(R.id.action_settings)
    val hub = waitForScreen<SettingsFragment>()
    waitUntil("the settings") { hub.find<View>(R.id.scroll).visibility == View.VISIBLE }
    return hub
}

/** Taps a row of the hub and waits for the screen it opens. */
inline fun <reified F : androidx.fragment.app.Fragment> AppTest.openFromHub(hub: SettingsFragment, row: Int): F {
    hub.find<View>(row).performClick()
    return waitForScreen()
}
