package com.norretra.next

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import com.norretra.next.data.AuthRest
import com.norretra.next.environment.Prefs
import com.norretra.next.environment.datasources.NextApi
import com.norretra.next.framework.screenSwitcher.ScreenSwitcherProvider
import com.norretra.next.presentation.MainActivity
import com.norretra.next.server.NextServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import toothpick.Toothpick
import java.time.Duration

/**
 * Runs the app as Android starts it, against the stand-in server: each test gets a fresh server
 * and a fresh app.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        /** The subscriber the server's seed data holds. */
        const val PHONE = "79001234567"
    }

    lateinit var server: NextServer
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    @Before
    fun startServer() {
        server = NextServer()
        // Port 0 lets the server pick a free one. start returns the bound port, which goes into
        // the base URL for this test.
        System.setProperty("next.server", "http://127.0.0.1:${server.start(0)}")
    }

    @After
    fun stopServer() {
        server.stop()
        // The property is cleared and the scopes are reset so the next test's app builds new
        // dependencies against its own server.
        System.clearProperty("next.server")
        Toothpick.reset()
    }

    /**
     * Signs the subscriber in at the server as the sign-in screen would (send-code, then login with
     * the code the server sent) and keeps the session as the app keeps it; start() then opens the
     * main screen.
     */
    fun signIn(phone: String = PHONE): String {
        val api = Toothpick.openScope(NextApplication.appScope).getInstance(NextApi::class.java)
        api.sendCodeAuth(AuthRest(phone)).blockingGet()
        // The server records the code it sent, so the test reads it back instead of receiving an
        // SMS.
        val token = api.login(AuthRest(phone, server.state().lastCode(phone), Prefs.User.userId)).blockingGet().token
        Prefs.User.token = token
        Prefs.User.phone = phone
        return token
    }

    /** Launches MainActivity and lets the splash end. */
    fun start(): MainActivity {
        // A new process starts in front; the previous test's app may have left the flag down.
        NextApplication.isForeground().set(true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Advances the main looper's clock by 3 s so the splash delay runs out without real
        // waiting.
        idle(3_000)
        settle()
        return activity
    }

    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Lets background work (network, database) finish and its results reach the main thread. */
    fun settle(rounds: Int = 20) = repeat(rounds) {
        // A real sleep gives background threads time to finish, and idling then runs what they
        // posted to the main thread. The default 20 rounds take about 0.6 s of real time and 1 s
        // of looper time.
        Thread.sleep(30)
        idle(50)
    }

    /** Waits up to a few seconds for the condition, running the main thread meanwhile. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        // 200 rounds of a 25 ms sleep come to about 5 s of real time and 10 s of looper time.
        repeat(200) {
            if (condition()) return
            Thread.sleep(25)
            idle(50)
        }
        throw AssertionError("Timed out waiting for $what; screen: ${screen()?.javaClass?.simpleName}")
    }

    /** The fragment on top: inside the drawer host when one is shown. */
    fun screen(): Fragment? {
        var fragment: Fragment? = activity.screenSwitcher.currentFragment
        while (fragment is ScreenSwitcherProvider) {
            // A provider that shows nothing stops the descent, and that provider itself is
            // returned.
            fragment = fragment.screenSwitcher?.currentFragment ?: break
        }
        return fragment
    }

    inline fun <reified F : Fragment> waitForScreen(): F {
        // A view is also required, so find() on the returned fragment does not fail in
        // requireView().
        waitUntil(F::class.java.simpleName) { screen() is F && screen()!!.view != null }
        return screen() as F
    }

    fun <V : View> Fragment.find(id: Int): V = requireView().findViewById(id)

    /** Picks an item of the main drawer, as the user does. */
    fun openFromDrawer(itemId: Int) {
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(itemId, 0)
        settle()
    }
}

/** Every text shown under the view, in order. */
fun View.texts(): List<String> = when (this) {
    is TextView -> if (isShown) listOf(text.toString()) else emptyList()
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
