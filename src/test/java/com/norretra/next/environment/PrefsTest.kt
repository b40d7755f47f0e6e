package com.norretra.next.environment

import android.app.QueuedWork
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.norretra.next.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File

/** A value written through Prefs is in the app's preferences, and a new read of them (a new start) finds it. */
class PrefsTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val name get() = PreferenceManager.getDefaultSharedPreferencesName(app)

    /** Preferences read anew from their file, as a new process of the app reads them. */
    private fun readAnew(file: File): SharedPreferences =
        Class.forName("android.app.SharedPreferencesImpl")
            .getDeclaredConstructor(File::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .newInstance(file, Context.MODE_PRIVATE) as SharedPreferences

    @Test
    fun aValueSurvivesANewReadOfThePreferences() {
        Prefs.User.token = "token-1"
        Prefs.UserEntry.pinCodeEnterAttempts = 2
        Prefs.UserEntry.bioMetricEnabled = true
        Prefs.Dashboard.lastUpdated = 1234L
        Prefs.Lang.code = "EN"

        // At once, in this process: through Prefs and through the app's own preferences.
        assertEquals("token-1", Prefs.User.token)
        val appPrefs = app.getSharedPreferences(name, Context.MODE_PRIVATE)
        assertEquals("token-1", appPrefs.getString("token", null))
        assertEquals(2, appPrefs.getInt("pinCodeEnterAttempts", 0))

        // As when the app goes to the background: the pending writes reach the file.
        QueuedWork.waitToFinish()
        val file = File(File(app.dataDir, "shared_prefs"), "$name.xml")
        assertTrue(file.readText().contains("token-1"))

        // A new start reads the file anew and injects what it read.
        val anew = readAnew(file)
        Prefs.pref = anew
        assertEquals("token-1", Prefs.User.token)
        assertEquals(2, Prefs.UserEntry.pinCodeEnterAttempts)
        assertTrue(Prefs.UserEntry.bioMetricEnabled)
        assertEquals(1234L, Prefs.Dashboard.lastUpdated)
        assertEquals("EN", Prefs.Lang.code)

        // And what is written from then on goes to the preferences injected now.
        Prefs.User.token = "token-2"
        assertEquals("token-2", anew.getString("token", null))
    }

    @Test
    fun prefsReadsThePreferencesInjectedNowAndTheirDefaults() {
        Prefs.User.token = "token-1"
        val other = File(File(app.dataDir, "shared_prefs"), "other.xml")
        Prefs.pref = readAnew(other)
        assertEquals("", Prefs.User.token)
        assertFalse(Prefs.UserEntry.pinCodeEnabled)
        assertEquals("RU", Prefs.Lang.code)
        assertEquals("₽", Prefs.Currency.unit)
        assertTrue(Prefs.Log.Info)
        assertFalse(Prefs.Log.Debug)
    }
}
