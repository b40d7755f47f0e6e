/*
 * Tops up the balance from the cards screen against the fake server. A valid sum raises the server
 * balance and returns to the dashboard. A sum of 50 is refused on the screen with the range toast,
 * and the balance stays at 350.
 */
package com.norretra.next.payment

import android.widget.TextView
import com.norretra.next.AppTest
import com.norretra.next.R
import com.norretra.next.presentation.dashboard.DashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class TopUpTest : PaymentTest() {

    @Test
    fun toppingUpWithTheSavedCardRaisesTheBalance() {
        val cards = openPaymentCards()
        // Opened from the drawer, the screen offers the usual sum once the tariff and balance are loaded
        waitUntil("the offered sum") { cards.find<TextView>(R.id.paymentMessage).text == activity.getString(R.string.input_sum) }
        // Only the digits are kept, so any formatting around the offered 100 does not affect the
        // check.
        assertEquals("100", cards.find<TextView>(R.id.threshold).text.filter(Char::isDigit).toString())
        pay(cards, "200")
        // Starting from 350, a top-up of 200 gives 550.
        waitUntil("the balance to rise") { server.state().subscriber(PHONE).balance == 550.0 }
        waitForScreen<DashboardFragment>()
    }

    @Test
    fun aSumOutsideTheAllowedRangeShowsItsErrorAndSendsNothing() {
        val cards = openPaymentCards()
        pay(cards, "50")
        assertEquals(activity.getString(R.string.sum_range_error), ShadowToast.getTextOfLatestToast())
        assertEquals(350.0, server.state().subscriber(PHONE).balance, 0.0)
    }
}
