package com.norretra.next.auth

import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.hardware.fingerprint.FingerprintManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import com.norretra.next.AppTest
import com.norretra.next.NextApplication
import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.presentation.auth.AuthFragment
import com.norretra.next.presentation.invites.inputInvite.InviteInputFragment
import com.norretra.next.presentation.mainscreen.BottomNavigationHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowFingerprintManager

/**
 * Shared steps of the sign-in and entry tests: each drives the screens as a person would (typing,
 * tapping) from MainActivity against the stand-in server.
 */
@Config(shadows = [ShadowPicassoSingleton::class])
abstract class AuthFlowTest : AppTest() {

    /**
     * Prefs' nested objects keep the SharedPreferences they first saw for the whole JVM, so what a
     * previous test stored would still be read here: every test starts from a fresh install's values.
     */
    @Before
    fun freshInstall() {
        Prefs.User.token = ""
        Prefs.User.phone = ""
        Prefs.User.additionToken = ""
        Prefs.User.firebaseToken = ""
        Prefs.User.firebaseTokenSynced = false
        Prefs.AuthFlow.applicationId = ""
        Prefs.AuthFlow.tempPromocode = ""
        Prefs.AuthFlow.applicationSent = false
        Prefs.UserEntry.pinCode = ""
        Prefs.UserEntry.pinCodeEnabled = false
        Prefs.UserEntry.enterAuthEnabled = false
        Prefs.UserEntry.bioMetricEnabled = false
        Prefs.UserEntry.pinCodeEnterAttempts = 0
    }

    /** The device reports a fingerprint sensor with one enrolled finger and biometrics it can use. */
    fun deviceHasFingerprint() {
        val app = RuntimeEnvironment.getApplication()
        // The feature flag, the hardware, an enrolled finger and canAuthenticate are all set, so
        // the device counts as fingerprint-capable through any of these checks.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        val fingerprints: ShadowFingerprintManager = Shadow.extract(app.getSystemService(FingerprintManager::class.java))
        fingerprints.setIsHardwareDetected(true)
        fingerprints.setDefaultFingerprints(1)
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
    }

    /** The fragment filling the activity's container (the main host rather than its tabs). */
    fun topFragment(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    fun waitForMainHost(): BottomNavigationHostFragment {
        // Checks the container's own fragment, since screen() would descend into the host's tabs.
        waitUntil("BottomNavigationHostFragment") { topFragment() is BottomNavigationHostFragment }
        return topFragment() as BottomNavigationHostFragment
    }

    fun tap(view: View) {
        // A view without an id is named by its class in the assertion messages.
        val name = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)
        // performClick alone would fire the listener even on a hidden or disabled view. These
        // checks stop a test from using a control a person could not reach.
        assertTrue("$name is shown", view.isShown)
        assertTrue("$name is enabled", view.isEnabled)
        view.performClick()
        // 100 ms of looper time lets the work posted by the click run.
        idle(100)
    }

    /** Landing → "I have a SIM card" → the sign-in screen. */
    fun openSignIn(): AuthFragment {
        val invite = waitForScreen<InviteInputFragment>()
        tap(invite.find(R.id.haveSimCard))
        return waitForScreen()
    }

    /** Types the ten digits after the +7 the field shows, and asks for the code. */
    fun AuthFragment.requestCode(tenDigits: String = PHONE.substring(1)) {
        val phone = find<EditText>(R.id.phoneEt)
        // The field starts with the +7 prefix, so only ten digits are typed. For example,
        // 79001234567 becomes 9001234567.
        assertEquals("+7", phone.text.toString().trim())
        phone.requestFocus()
        for (digit in tenDigits) {
            // Appended one digit at a time so text watchers see every keystroke, as they would
            // with typing.
            phone.text.append(digit)
        }
        tap(find(R.id.sendCode))
        waitUntil("the code field") { find<View>(R.id.passcode).visibility == View.VISIBLE }
    }

    /** Types a code into the code field, digit by digit. */
    fun AuthFragment.typeCode(code: String) {
        val field = find<EditText>(R.id.passcode)
        for (digit in code) field.text.append(digit)
        settle()
    }

    /** Taps a PIN on a dial pad screen (PIN creation or entry). */
    fun Fragment.dial(pin: String) {
        // Only buttons in the dials group count, and a digit is matched by its label, so the
        // group's order does not matter. A digit with no button makes first() throw.
        val ids = find<Group>(R.id.dials).referencedIds.toList()
        for (digit in pin) {
            val button = ids.map { find<View>(it) }.filterIsInstance<Button>().first { it.text.toString() == digit.toString() }
            tap(button)
        }
    }

    /** Ends the running activity and launches MainActivity again, as the launcher would. */
    fun restart(): com.norretra.next.presentation.MainActivity {
        activity.finish()
        // The old activity goes through its full teardown before a new one is built. Toothpick is
        // not reset, so app-wide state and Prefs carry over as in the same process.
        controller.pause().stop().destroy()
        settle()
        controller = Robolectric.buildActivity(com.norretra.next.presentation.MainActivity::class.java).setup()
        idle(3_000)
        settle()
        return activity
    }
}
