/*
 * Drives the phone sign-in screens against a server whose state the tests can read. The tests
 * cover a wrong and then a right SMS code, the phone field's error drawing, and the phone mask
 * with the resend countdown. Each test starts the app, opens sign-in and acts on views found by
 * id. It then waits until a condition holds before checking the screen, the stored preferences and
 * the server's records. The countdown test hands RxJava a TestScheduler only while the code is
 * requested, so the countdown runs on a clock the test advances by hand.
 */
package com.norretra.next.auth

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.norretra.next.NextApplication
import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.dpToPx
import com.norretra.next.presentation.auth.code.CreateEntryPasswordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit

class SignInTest : AuthFlowTest() {

    @Test
    fun signInWithTheRightCodeAfterAWrongOneEndsOnPinCreation() {
        // The push token is set before the app starts, so the end of the test can wait for this
        // exact value to reach the server.
        Prefs.User.firebaseToken = "push-token-1"
        start()
        val auth = openSignIn()
        // The first chat session is kept so the end of the test can check that signing in replaced
        // it with a different object.
        waitUntil("the chat session") { NextApplication.webImSession != null }
        val chat = NextApplication.webImSession
        auth.requestCode()
        val code = server.state().lastCode(PHONE)!!
        // The server's record for this phone: its failed count and used flag show what the app
        // really sent.
        val sms = server.state().codes[PHONE]!!

        // an empty or short code is not sent
        settle()
        assertEquals(0, sms.failed)
        // Only the first two characters are typed, so the server must still count no failure.
        auth.typeCode(code.take(2))
        assertEquals(0, sms.failed)

        // a wrong code: its error, one attempt counted at the server
        auth.find<TextView>(R.id.passcode).text = ""
        // The wrong code differs from the real one in every case: "0000", or "1111" when the real
        // code is "0000". The field was cleared first so the two digits typed above don't join it.
        auth.typeCode(if (code == "0000") "1111" else "0000")
        waitUntil("the wrong-code error") { auth.find<TextView>(R.id.errorView).text.isNotEmpty() }
        assertEquals("Wrong code", auth.find<TextView>(R.id.errorView).text.toString())
        assertEquals(1, sms.failed)
        // A rejected code must leave the session token empty.
        assertEquals("", Prefs.User.token)

        auth.typeCode(code)
        val pin = waitForScreen<CreateEntryPasswordFragment>()
        assertTrue(sms.used)
        assertNotEquals("", Prefs.User.token)
        // The stored token must be one the server issued for this same phone.
        assertEquals(PHONE, server.state().phoneOf(Prefs.User.token))
        assertEquals(PHONE, Prefs.User.phone)
        waitUntil("the push token at the server") { server.state().pushTokens[PHONE] == "push-token-1" }
        assertEquals(View.VISIBLE, pin.find<View>(R.id.proceed).visibility)
        // The !== check needs a new session object, not just any session.
        waitUntil("a new chat session") { NextApplication.webImSession.let { it != null && it !== chat } }
    }

    /**
     * Native graphics mode makes Robolectric render real pixels, which the bitmap comparison
     * relies on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPhoneFieldInErrorDrawsItsStrip() {
        start()
        val auth = openSignIn()
        val phone = auth.find<View>(R.id.phoneEt)
        // Drawn over grey: the strip adds its colour to what lies below it.
        fun drawn() = Bitmap.createBitmap(phone.width, phone.height, Bitmap.Config.ARGB_8888)
            .also { phone.draw(Canvas(it).apply { drawColor(Color.GRAY) }) }.getPixel(phone.width / 2, phone.height - activity.dpToPx(7))
        // The pixel at mid-width, 7 dp above the field's bottom, is read before any error, then
        // again after setError; the two must differ.
        val plain = drawn()
        auth.setError("Wrong number")
        assertNotEquals(plain, drawn())
    }

    @Test
    fun thePhoneKeepsItsMaskAndAfterThirtySecondsTheCodeCanBeAskedAgain() {
        start()
        val auth = openSignIn()
        val phone = auth.find<EditText>(R.id.phoneEt)
        val send = auth.find<Button>(R.id.sendCode)
        phone.requestFocus()
        // Digits go in one at a time into the focused field, as a user types, so the mask formats
        // after each one.
        for (digit in "900123456") phone.text.append(digit)
        assertFalse("nine digits after +7 are not a number", send.isEnabled)
        // The tenth digit completes the number, and the mask gives "+7 (900) 123-45-67".
        phone.text.append('7')
        assertEquals("+7 (900) 123-45-67", phone.text.toString())
        assertTrue(send.isEnabled)

        // the countdown runs on a clock the test moves
        val clock = TestScheduler()
        // The handler returns the test clock while it is set. Only the tap is wrapped, and the
        // finally block puts the default back even if the wait fails, so later code and tests get
        // the normal scheduler.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            tap(send)
            waitUntil("the code field") { auth.find<View>(R.id.passcode).visibility == View.VISIBLE }
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
        val sms = server.state().codes[PHONE]!!
        // Exactly one SMS has been sent so far.
        assertEquals(1, sms.sends)
        val countDown = auth.find<TextView>(R.id.countDownText)
        assertEquals(View.VISIBLE, countDown.visibility)
        assertEquals(View.GONE, send.visibility)
        assertEquals(View.GONE, phone.visibility)

        // Advancing by zero runs what is due now, the first tick, which shows 29; idle then lets
        // the main thread apply the text.
        clock.advanceTimeBy(0, TimeUnit.SECONDS)
        idle(50)
        assertEquals(activity.getString(R.string.auth_waiting_time_left, "29"), countDown.text.toString())
        // After 20 seconds on the test clock, 9 seconds are left and the button is still hidden.
        clock.advanceTimeBy(20, TimeUnit.SECONDS)
        idle(50)
        assertEquals(activity.getString(R.string.auth_waiting_time_left, "9"), countDown.text.toString())
        assertEquals(View.GONE, send.visibility)
        // After 9 more seconds (29 in all) the countdown hides and the button comes back with the
        // retry text.
        clock.advanceTimeBy(9, TimeUnit.SECONDS)
        idle(50)
        assertEquals(View.GONE, countDown.visibility)
        assertEquals(View.VISIBLE, send.visibility)
        assertEquals(activity.getString(R.string.retry_send_code), send.text.toString())

        // a second code replaces the first; without a push token none is sent
        val first = sms.code
        tap(send)
        waitUntil("the second code") { sms.sends == 2 }
        // sms.code is read again, so this types the second code, not the first.
        auth.typeCode(sms.code)
        waitForScreen<CreateEntryPasswordFragment>()
        assertEquals(PHONE, server.state().phoneOf(Prefs.User.token))
        settle()
        // No push token was set in this test; settle lets pending work finish first, so the empty
        // map means none was sent.
        assertTrue(server.state().pushTokens.isEmpty())
        assertNotNull(first)
    }
}
