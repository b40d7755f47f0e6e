package com.norretra.next.payment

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
        pay(cards, "200")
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
