/*
 * Checks the first launch with no stored token: the splash ends on the invite screen with its
 * three choices shown and the splash view gone.
 */
package com.norretra.next

import android.view.View
import android.widget.TextView
import com.norretra.next.presentation.invites.inputInvite.InviteInputFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun withoutATokenTheSplashEndsOnTheInviteScreenWithItsThreeChoices() {
        start()
        val invite = waitForScreen<InviteInputFragment>()
        // Each choice must be visible, not merely present in the layout.
        for (choice in listOf(R.id.haveSimCard, R.id.doNotHavePromocodeBtn, R.id.already)) {
            assertEquals(View.VISIBLE, invite.find<TextView>(choice).visibility)
        }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.splash).visibility)
    }
}
