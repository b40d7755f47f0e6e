/*
 * Robolectric tests that drive the Tariffs screen against a fake server. One test changes the
 * tariff through a card's button and its confirmation dialog; the other turns a service on and
 * then off with its switch. Each test sets or reads server.state() for the PHONE subscriber, signs
 * in and starts the app before using the helpers. The helpers open Tariffs from the drawer and
 * return the target view. After each server change the tests open the screen again and look views
 * up afresh, so they never reuse views from an earlier look.
 */
package com.norretra.next.tariffs

import android.app.AlertDialog
import android.widget.TextView
import com.norretra.next.AppTest
import com.norretra.next.R
import com.norretra.next.presentation.common.successerror.SuccessErrorFragment
import com.norretra.next.presentation.tariffs.TariffFragment
import com.norretra.next.presentation.tariffs.tarifftab.TariffTabFragment
import com.norretra.next.roaming.child
import com.norretra.next.roaming.AreaTest
import com.norretra.next.roaming.rowWith
import com.norretra.next.roaming.withText
import com.norretra.next.roaming.waitShowing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.norretra.next.presentation.tariffs.servicestab.ServicesTabFragment
import com.norretra.next.texts

/** A screen big enough that the lists show all their rows without scrolling. */
@Config(qualifiers = "w820dp-h1600dp")
class TariffsTest : AreaTest() {

    /** Opens Tariffs from the drawer and swipes the cards to the one of [tariff]; the current tariff's card comes first. */
    private fun openTariffTab(tariff: String, position: Int): TariffTabFragment {
        openFromDrawer(R.id.action_tariffs)
        val host = waitForScreen<TariffFragment>()
        // Waits until a text ending in the per-month suffix appears, meaning the cards are loaded;
        // scrolling earlier would have no rows to reach.
        waitShowing("the tariff cards") { host.child<TariffTabFragment>()?.view?.texts()?.any { it.endsWith("в месяц") } == true }
        // Position indexes the card list: 1 reaches a tariff that is not current, and 0 reaches
        // the current one, which comes first.
        host.child<TariffTabFragment>()!!.find<RecyclerView>(R.id.recyclerMainParams).scrollToPosition(position)
        waitShowing("the card of $tariff") { host.child<TariffTabFragment>()?.view?.withText(tariff)?.isNotEmpty() == true }
        // Looks the child fragment up again rather than keeping one from before the wait.
        return host.child()!!
    }

    @Test
    fun changingTheTariffShowsTheNewOneAndTheServerHoldsIt() {
        // The balance is set to 1000 so the change can be paid; the test later expects 100, so the
        // server charges 900 for the change.
        server.state().subscriber(PHONE).balance = 1000.0
        signIn()
        start()
        val tab = openTariffTab("Next Max", 1)
        assertTrue("the expand arrow stays once the list is laid out", tab.find<View>(R.id.arrowExpandRv).isShown)
        val card = tab.requireView().withText("Next Max").single().rowWith(R.id.changeTariff)
        card.findViewById<TextView>(R.id.changeTariff).performClick()
        // Lets the confirmation dialog open before ShadowAlertDialog.getLatestDialog() reads it.
        settle()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val done = waitForScreen<SuccessErrorFragment>()
        assertTrue(done.find<TextView>(R.id.titleTv).text.contains("Next Max"))
        assertEquals("next_max", server.state().subscriber(PHONE).tariff)
        assertEquals(100.0, server.state().subscriber(PHONE).balance, 0.001)

        // After the change Next Max is the current tariff, so its card is at position 0.
        val again = openTariffTab("Next Max", 0)
        val current = again.requireView().withText("Next Max").single().rowWith(R.id.heading)
        // On the current tariff's card the heading shows and the change button is INVISIBLE rather
        // than GONE.
        assertEquals(View.VISIBLE, current.findViewById<TextView>(R.id.heading).visibility)
        assertEquals(View.INVISIBLE, current.findViewById<TextView>(R.id.changeTariff).visibility)
    }

    /** Opens Tariffs from the drawer, swipes to the services and gives the switch of the named service. */
    private fun serviceSwitch(name: String): SwitchCompat {
        openFromDrawer(R.id.action_tariffs)
        val host = waitForScreen<TariffFragment>()
        // Page 1 of the ViewPager holds the services tab.
        host.find<ViewPager>(R.id.viewPager).currentItem = 1
        waitShowing("the services") { host.child<ServicesTabFragment>()?.view?.withText(name)?.isNotEmpty() == true }
        return host.child<ServicesTabFragment>()!!.requireView().withText(name).single()
            .rowWith(R.id.switchService).findViewById(R.id.switchService)
    }

    @Test
    fun aServiceIsEnabledThenDisabledAndTheSwitchFollowsTheServer() {
        signIn()
        start()
        val off = serviceSwitch("Voicemail")
        assertEquals(false, off.isChecked)
        off.performClick()
        // The server applies the change asynchronously, so the test waits for "on" before checking
        // the balance it charged.
        waitShowing("the server to switch it on") { server.state().subscriber(PHONE).services["voicemail"] == "on" }
        assertEquals(320.0, server.state().subscriber(PHONE).balance, 0.001)

        val on = serviceSwitch("Voicemail")
        // The switch is checked only once the server reports the service on; an enabled switch
        // shows no request is still pending.
        waitShowing("the switch on and free") { on.isChecked && on.isEnabled }
        on.performClick()
        // The server may report "deactivating" before "off", so either value counts.
        waitShowing("the server to switch it off") { server.state().subscriber(PHONE).services["voicemail"] in setOf("deactivating", "off") }
        val turningOff = serviceSwitch("Voicemail") // this look tells the server's "deactivating" (or already "off")
        waitShowing("the switch off") { !turningOff.isChecked }

        val offAgain = serviceSwitch("Voicemail")
        // A fresh lookup must show the switch off and enabled again once deactivation is done.
        waitShowing("the switch off and free") { !offAgain.isChecked && offAgain.isEnabled }
    }
}
