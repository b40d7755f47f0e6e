/*
 * Checks the landing in two network states. With no subscriber known, it stays put with its three
 * choices and no token. When the server's networkPhone names the subscriber, the app signs in by
 * itself and asks for a new PIN.
 */
package com.norretra.next.auth

import android.view.View
import android.widget.TextView
import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.presentation.auth.code.CreateEntryPasswordFragment
import com.norretra.next.presentation.invites.inputInvite.InviteInputFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class LandingTest : AuthFlowTest() {

    @Test
    fun whenTheNetworkDoesNotKnowTheSubscriberTheLandingKeepsItsThreeChoices() {
        start()
        val landing = waitForScreen<InviteInputFragment>()
        // The extra rounds give any automatic sign-in time to move the screen, so staying put
        // means none happened.
        settle()
        assertEquals(landing, screen())
        for (choice in listOf(R.id.haveSimCard, R.id.doNotHavePromocodeBtn, R.id.already)) {
            assertEquals(View.VISIBLE, landing.find<TextView>(choice).visibility)
        }
        assertEquals("", Prefs.User.token)
    }

    @Test
    fun whenTheNetworkKnowsTheSubscriberTheLandingSignsInAndAsksForAPin() {
        server.state().networkPhone = PHONE
        start()
        waitForScreen<CreateEntryPasswordFragment>()
        assertEquals(PHONE, Prefs.User.phone)
        assertEquals(PHONE, server.state().phoneOf(Prefs.User.token))
    }
}
