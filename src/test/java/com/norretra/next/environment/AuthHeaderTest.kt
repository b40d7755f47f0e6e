package com.norretra.next.environment

import com.norretra.next.AppTest
import com.norretra.next.NextApplication
import com.norretra.next.data.AuthRest
import com.norretra.next.environment.datasources.NextApi
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.HttpException
import toothpick.Toothpick

/**
 * The app's NextApi, as RetrofitProvider builds it on the OkHttpClient bound in the app scope, signs
 * each call with the token the app holds (Authorization: Token <t>) and reads the server's answer.
 */
class AuthHeaderTest : AppTest() {

    private val scope get() = Toothpick.openScope(NextApplication.appScope)
    private val api get() = scope.getInstance(NextApi::class.java)

    private val dashboard = "/api/v1/dashboard"

    @Test
    fun theStoredSessionTokenGoesInTheAuthHeaderAndTheAnswerIsRead() {
        assertSame("one NextApi for the app", api, scope.getInstance(NextApi::class.java))
        // Fails here if no OkHttpClient is bound in the scope.
        scope.getInstance(OkHttpClient::class.java) // the client the API is built on is bound
        val token = signIn()
        val answer = api.getDashboardInfo().blockingGet()
        // The header is the word Token, a space, then the token.
        assertEquals("Token $token", server.lastCall(dashboard)!!.authorization)
        assertEquals("350,00", answer.dashboard.balance)
        assertEquals("₽", answer.dashboard.currency)
        assertEquals("Next", answer.dashboard.tariff.name)
        // The tariff's 20 GB plus the bought 1 GB gives a base of 21.
        assertEquals("the tariff's 20 GB and the bought 1 GB", 21f, answer.dashboard.remaining.groups.internet!!.base)
        assertEquals(12.5f, answer.dashboard.remaining.groups.internet!!.remain)
        assertEquals(listOf("pkg_1gb", "pkg_5gb", "pkg_100min"), answer.products.map { it.code })
    }

    @Test
    fun withoutATokenNoHeaderIsSentAndTheServerRefuses() {
        // With no sign-in, no token is held: no header goes out and the server answers 401.
        val error = try { api.getDashboardInfo().blockingGet(); null } catch (e: HttpException) { e }
        assertEquals(401, error!!.code())
        assertNull(server.lastCall(dashboard)!!.authorization)
    }

    @Test
    fun theChosenAdditionalNumbersTokenWinsOverTheSessions() {
        val own = signIn()
        val number = api.getAdditionalNumbers().blockingGet().single()
        assertEquals("79007654321", number.phone)
        // While set, the additional number's token replaces the session's on every call; clearing
        // it to "" below restores the session token.
        Prefs.User.additionToken = number.token

        val answer = api.getDashboardInfo().blockingGet()
        assertEquals("Token ${number.token}", server.lastCall(dashboard)!!.authorization)
        assertEquals("the additional number's own balance", "1200,00", answer.dashboard.balance)
        assertEquals("Next Max", answer.dashboard.tariff.name)

        // Back to the own number: the session's token again.
        Prefs.User.additionToken = ""
        assertEquals("350,00", api.getDashboardInfo().blockingGet().dashboard.balance)
        assertEquals("Token $own", server.lastCall(dashboard)!!.authorization)
    }

    @Test
    fun theSignUpTemporaryTokenIsUsedWhenNoSessionExists() {
        val phone = "79005550099" // not yet a subscriber: the sign-up flow
        api.sendCodeAuth(AuthRest(phone)).blockingGet()
        // verifyPhone for a phone that is not yet a subscriber returns only a temporary token.
        val temp = api.verifyPhone(AuthRest(phone, server.state().lastCode(phone))).blockingGet().token
        Prefs.AuthFlow.authTempToken = temp

        val request = api.requestPromoCode().blockingGet()
        assertEquals("Token $temp", server.lastCall("/api/v1/join/invite-applications")!!.authorization)
        assertEquals(0L, request.status)

        // A call only a session may make: the temporary token reaches it and is read as the new phone's.
        val tracking = api.checkApplicationStatus().blockingGet()
        assertEquals("Token $temp", server.lastCall("/api/v1/join/applications")!!.authorization)
        assertEquals(request.application.toString(), tracking.invApplication!!.applicationId)

        // Once signed in, the session's token wins over the temporary one.
        val own = signIn()
        api.getDashboardInfo().blockingGet()
        assertEquals("Token $own", server.lastCall(dashboard)!!.authorization)
    }
}
