package com.norretra.next.framework

import android.Manifest
import android.widget.TextView
import com.norretra.next.AppTest
import com.norretra.next.R
import com.norretra.next.presentation.common.successerror.SuccessErrorFragment
import com.norretra.next.presentation.dashboard.DashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * BaseViewModel.handleError reads the server's ApiErrors body: a level-1 error is a full-screen error
 * (SuccessErrorScreen with the error's text), a level-0 one only a message over the screen. Driven
 * through the dashboard's real view model, with the server answering its call with an error.
 */
class ApiErrorScreenTest : AppTest() {

    /**
     * Both tests use the same text, so the error level is the only difference between them.
     */
    private val text = "The balance cannot be shown right now"

    /** The dashboard asks for the phone state (is a Next SIM in?) before it loads; the person allows it. */
    @Before
    fun allowPhoneState() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)

    @Test
    fun aLevelOneErrorOpensTheFullScreenErrorWithItsText() {
        signIn()
        // Status 400, level 1 and the text make up the ApiErrors body.
        server.fail("GET", "/api/v1/dashboard", 400, 1, text)
        start()
        val error = waitForScreen<SuccessErrorFragment>()
        // The text can arrive after the screen opens, so the test waits for it.
        waitUntil("the error's text") { error.find<TextView>(R.id.description).text.toString() == text }
        assertEquals(activity.getString(R.string.error_occurred), error.find<TextView>(R.id.titleTv).text.toString())
    }

    @Test
    fun aLevelZeroErrorLeavesTheScreenAsItIs() {
        signIn()
        server.fail("GET", "/api/v1/dashboard", 400, 0, text)
        start()
        waitForScreen<DashboardFragment>()
        // Waiting for the call means the error has been answered before the check; otherwise the
        // assertion could pass before any handling.
        waitUntil("the dashboard's call") { server.lastCall("/api/v1/dashboard") != null }
        settle()
        assertFalse(screen() is SuccessErrorFragment)
        // The exact class, not merely some screen other than the error screen.
        assertEquals(DashboardFragment::class.java, screen()!!.javaClass)
    }
}
