/*
 * Walks the dashboard's side drawer: every menu item must open its own screen, and the exit item
 * must end the session both in Prefs and at the fake server.
 */
package com.norretra.next.dashboard

import com.norretra.next.R
import com.norretra.next.environment.Prefs
import org.junit.Assert.assertEquals
import org.junit.Test

class DrawerTest : DashAppTest() {

    @Test
    fun eachDrawerItemOpensItsScreen() {
        openDashboard()
        val items = listOf(R.id.action_dash, R.id.action_settings, R.id.action_roaming, R.id.action_tariffs, R.id.action_chat,
            R.id.action_notifications, R.id.action_replenish, R.id.action_history, R.id.action_promocodes, R.id.action_faq,
            R.id.action_contacts)
        // Items are opened one after another, each from the screen the previous one left on top; a
        // missing screen shows up as null in the list.
        val reached = items.map {
            openFromDrawer(it)
            screen()?.javaClass?.simpleName
        }
        println("DRAWER $reached")
        assertEquals(listOf("DashboardFragment", "SettingsFragment", "RoamingFragment", "TariffFragment", "ChatFragment",
            "NotificationsFragment", "PaymentCardFragment", "HistoryFragment", "PromoFragment", "FaqFragment", "ContactsFragment"), reached)
    }

    @Test
    fun logoutEndsTheSessionAndReturnsToSignIn() {
        val dash = openDashboard()
        // Read before logout, since the check at the end needs the token that Prefs then no longer
        // holds.
        val token = Prefs.User.token
        openFromDrawer(R.id.action_exit)
        settle(20)
        println("LOGOUT ${screen()?.javaClass?.simpleName} token='${Prefs.User.token}' server=${server.state().phoneOf(token)}")
        assertEquals("AuthFragment", screen()?.javaClass?.simpleName)
        assertEquals("", Prefs.User.token)
        waitUntil("the session ended at the server") { server.state().phoneOf(token) == null }
    }
}
