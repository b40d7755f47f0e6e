package com.norretra.next.server

import com.norretra.next.AppTest
import com.norretra.next.data.AuthRest
import com.norretra.next.environment.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** The stand-in server's sign-in rules, through the app's own NextApi. */
class SignInRulesTest : AppTest() {

    private val api get() = appApi

    private fun wrong(code: String) = code.map { if (it == '9') '0' else it + 1 }.joinToString("")

    private fun login(code: String?) = api.login(AuthRest(PHONE, code, Prefs.User.userId)).blockingGet()

    @Test
    fun wrongCodesCountAttemptsAndTheFourthTryIsRefusedEvenWithTheRightCode() {
        val sent = api.sendCodeAuth(AuthRest(PHONE)).blockingGet()
        assertEquals(3, sent.maxAttempts)
        assertEquals(0, sent.currentAttempt)
        val code = server.state().lastCode(PHONE)
        assertEquals(4, code.length)

        for (attempt in 1..3) {
            val refused = refusal { login(wrong(code)) }
            assertEquals(400, refused.http)
            assertEquals("wrong_code", refused.code)
            assertEquals(attempt.toString(), refused.error.extra!!["current_attempt"])
            assertEquals("3", refused.error.extra!!["max_attempts"])
        }
        val fourth = refusal { login(code) }
        assertEquals(400, fourth.http)
        assertEquals("attempts_exceeded", fourth.code)

        // A new code starts the count again, and the right one signs in.
        assertEquals(0, api.sendCodeAuth(AuthRest(PHONE)).blockingGet().currentAttempt)
        val fresh = server.state().lastCode(PHONE)
        val token = login(fresh).token
        assertEquals(PHONE, server.state().phoneOf(token))
        // The code is spent once used.
        assertEquals("code_not_sent", refusal { login(fresh) }.code)
    }

    @Test
    fun aWrongCodeBeforeTheRightOneIsCountedInTheAnswer() {
        api.sendCodeAuth(AuthRest(PHONE)).blockingGet()
        val code = server.state().lastCode(PHONE)
        assertEquals("1", refusal { login(wrong(code)) }.error.extra!!["current_attempt"])
        val answer = login(code)
        assertEquals(1, answer.currentAttempt)
        assertEquals(3, answer.maxAttempts)
    }

    @Test
    fun laterCallsNeedTheTokenTheRightCodeGave() {
        val without = refusal { api.getDashboardInfo().blockingGet() }
        assertEquals(401, without.http)
        assertEquals("not_authenticated", without.code)
        assertEquals("not_authenticated", without.error.extra!!["event"])

        val token = signIn()
        assertEquals("350,00", api.getDashboardInfo().blockingGet().dashboard.balance)

        Prefs.User.token = "0".repeat(40)
        assertEquals(401, refusal { api.getDashboardInfo().blockingGet() }.http)

        // Signing out ends the session: its token no longer opens anything.
        Prefs.User.token = token
        api.logout("Token $token").blockingAwait()
        assertNotEquals(PHONE, server.state().phoneOf(token))
        assertEquals("not_authenticated", refusal { api.getDashboardInfo().blockingGet() }.code)
    }
}
