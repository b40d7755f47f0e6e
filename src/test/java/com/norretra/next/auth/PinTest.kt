/*
 * Tests the PIN made after a code sign-in and the PIN entry after a restart, all by tapping the
 * dial pad. signInOnScreen drives the landing, the code request and the server's last code to the
 * creation screen; createPin adds both creation steps and waits for the main host, so later tests
 * start from a stored PIN. The cases cover a refused mismatch, a wrong then right entry, three
 * wrong entries ending the session, a forgotten PIN replaced after a new sign-in, and a result
 * handed to the activity for CodeEntryScreen.
 */
package com.norretra.next.auth

import android.widget.Button
import android.widget.TextView
import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.presentation.CodeEntryScreen
import com.norretra.next.presentation.auth.AuthFragment
import com.norretra.next.presentation.auth.code.CreateEntryPasswordFragment
import com.norretra.next.presentation.common.attemptserror.AttemptsErrorFragment
import com.norretra.next.presentation.entry.CodeEntryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class PinTest : AuthFlowTest() {

    /** Signs in through the screens and ends on PIN creation. */
    private fun signInOnScreen(): CreateEntryPasswordFragment {
        start()
        val auth = openSignIn()
        auth.requestCode()
        auth.typeCode(server.state().lastCode(PHONE)!!)
        return waitForScreen()
    }

    private fun createPin(pin: String) {
        val first = signInOnScreen()
        first.dial(pin)
        tap(first.find(R.id.proceed))
        val repeat = waitUntilRepeat()
        repeat.dial(pin)
        tap(repeat.find(R.id.proceed))
        waitForMainHost()
    }

    /**
     * The repeat step is recognised by its title, because both steps are the same fragment class.
     */
    private fun waitUntilRepeat(): CreateEntryPasswordFragment {
        waitUntil("the repeat step") {
            (screen() as? CreateEntryPasswordFragment)?.view?.findViewById<TextView>(R.id.titleTv)?.text?.toString() ==
                activity.getString(R.string.repeat_new_code)
        }
        return screen() as CreateEntryPasswordFragment
    }

    @Test
    fun aPinIsCreatedTwiceAndAMismatchIsRefused() {
        val first = signInOnScreen()
        assertEquals(activity.getString(R.string.input_new_code), first.find<TextView>(R.id.titleTv).text.toString())
        first.dial("1234")
        assertEquals(activity.getString(R.string.proceed), first.find<Button>(R.id.proceed).text.toString())
        tap(first.find(R.id.proceed))

        val repeat = waitUntilRepeat()
        repeat.dial("1235")
        tap(repeat.find(R.id.proceed))
        // settle lets the mismatch check finish before the toast is read.
        settle()
        assertEquals(activity.getString(R.string.wrong_pin_error), ShadowToast.getTextOfLatestToast())
        assertEquals(repeat, screen())
        assertFalse(Prefs.UserEntry.pinCodeEnabled)

        // One backspace turns 1235 into 123, and the 4 then makes 1234, matching the first step.
        tap(repeat.find(R.id.backspace))
        repeat.dial("4")
        tap(repeat.find(R.id.proceed))
        waitForMainHost()
        assertEquals("1234", Prefs.UserEntry.pinCode)
        assertTrue(Prefs.UserEntry.pinCodeEnabled)
        assertTrue(Prefs.UserEntry.enterAuthEnabled)
    }

    @Test
    fun afterARestartTheAppAsksForThePinAndRefusesAWrongOne() {
        createPin("2580")
        restart()
        val entry = waitForScreen<CodeEntryFragment>()
        entry.dial("2581")
        settle()
        assertEquals(activity.getString(R.string.wrong_pin_error), ShadowToast.getTextOfLatestToast())
        // A wrong entry counts one attempt, kept in prefs, and the right one later resets the
        // count to 0.
        assertEquals(1, Prefs.UserEntry.pinCodeEnterAttempts)
        assertEquals(entry, screen())

        entry.dial("2580")
        waitForMainHost()
        assertEquals(0, Prefs.UserEntry.pinCodeEnterAttempts)
    }

    @Test
    fun threeWrongPinsEndOnTheAttemptsScreenWhoseButtonSignsOut() {
        createPin("1470")
        // The token is kept so that the test can later check the server stops accepting it.
        val token = Prefs.User.token
        restart()
        val entry = waitForScreen<CodeEntryFragment>()
        // Each four-digit dial is one full attempt, so three of them use up the limit.
        repeat(3) { entry.dial("0000") }
        val attempts = waitForScreen<AttemptsErrorFragment>()
        assertEquals("Войти", attempts.find<Button>(R.id.retryAgainBtn).text.toString())
        assertEquals(activity.getString(R.string.attempts_description), attempts.find<TextView>(R.id.desc).text.toString())

        // the attempts are still used up after a restart
        restart()
        waitForScreen<AttemptsErrorFragment>()

        tap((screen() as AttemptsErrorFragment).find(R.id.retryAgainBtn))
        waitForScreen<AuthFragment>()
        // Signing out resets the attempt count and ends the token at the server; the server side
        // may lag, hence the wait.
        assertEquals(0, Prefs.UserEntry.pinCodeEnterAttempts)
        waitUntil("the session ended at the server") { !server.state().isValidToken(token) }
    }

    @Test
    fun aForgottenPinIsReplacedAfterSigningInAgain() {
        createPin("3690")
        restart()
        val entry = waitForScreen<CodeEntryFragment>()
        // The stored 79001234567 is shown formatted as +7 (900) 123-45-67.
        assertEquals("+7 (900) 123-45-67", entry.find<TextView>(R.id.phoneTv).text.toString())
        tap(entry.find(R.id.forgotPassword))

        // the sign-in screen comes with the number and sends the code at once
        val auth = waitForScreen<AuthFragment>()
        waitUntil("the code field") { auth.find<android.view.View>(R.id.passcode).visibility == android.view.View.VISIBLE }
        val sms = server.state().codes[PHONE]!!
        assertEquals(1, sms.sends)
        auth.typeCode(sms.code)
        val create = waitForScreen<CreateEntryPasswordFragment>()
        create.dial("1593")
        tap(create.find(R.id.proceed))
        val repeat = waitUntilRepeat()
        repeat.dial("1593")
        tap(repeat.find(R.id.proceed))
        waitForMainHost()
        assertEquals("1593", Prefs.UserEntry.pinCode)
    }

    @Test
    fun aResultFromCodeEntryOpensTheMainScreen() {
        createPin("8520")
        restart()
        waitForScreen<CodeEntryFragment>()
        // A null result for CodeEntryScreen is enough for the activity to open the main host.
        activity.onScreenResult(CodeEntryScreen::class.java, null)
        waitForMainHost()
    }
}
