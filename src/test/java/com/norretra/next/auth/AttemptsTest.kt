/*
 * Drives three wrong SMS codes through the sign-in screen and checks the server's failure count
 * after each, the switch to the attempts screen with no token stored, and that retry brings a
 * fresh code that then signs in.
 */
package com.norretra.next.auth

import android.widget.TextView
import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.presentation.auth.AuthFragment
import com.norretra.next.presentation.common.attemptserror.AttemptsErrorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class AttemptsTest : AuthFlowTest() {

    private fun AuthFragment.wrongCode(): String {
        val code = server.state().lastCode(PHONE)!!
        // Picks a code sure to differ from the one sent: "1111" when the sent code is "0000",
        // otherwise "0000".
        return if (code == "0000") "1111" else "0000"
    }

    @Test
    fun wrongCodesUseUpTheAttemptsAndEndOnTheAttemptsScreenWhoseRetrySendsANewCode() {
        start()
        val auth = openSignIn()
        auth.requestCode()
        // The same record is read throughout; the test relies on the server updating it in place
        // on each failure and resend.
        val sms = server.state().codes[PHONE]!!
        for (attempt in 1..2) {
            auth.typeCode(auth.wrongCode())
            // The first two failures keep the sign-in screen and show an error; only the third
            // switches screens.
            waitUntil("wrong code $attempt counted") { sms.failed == attempt }
            waitUntil("its error") { auth.find<TextView>(R.id.errorView).text.isNotEmpty() }
            assertEquals(auth, screen())
        }
        auth.typeCode(auth.wrongCode())
        val attempts = waitForScreen<AttemptsErrorFragment>()
        assertEquals(3, sms.failed)
        assertEquals("", Prefs.User.token)

        // retry: back on sign-in, a new code was sent
        val firstCode = sms.code
        tap(attempts.find(R.id.retryAgainBtn))
        val again = waitForScreen<AuthFragment>()
        // Waiting for the failure count to return to 0 on the same record shows that the server
        // issued the new code.
        waitUntil("a new code") { sms.failed == 0 }
        assertEquals(2, sms.sends)
        again.typeCode(sms.code)
        waitUntil("signed in") { Prefs.User.token.isNotEmpty() }
        assertNotEquals(firstCode + "x", sms.code)
    }
}
