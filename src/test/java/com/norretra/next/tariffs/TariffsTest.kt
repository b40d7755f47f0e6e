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
import com.norretra.next.roaming.openFromDrawer
import com.norretra.next.roaming.rowWith
import com.norretra.next.roaming.withText
import com.norretra.next.roaming.waitShowing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.viewpager.widget.ViewPager
import android.view.View
import com.norretra.next.presentation.tariffs.servicestab.ServicesTabFragment

class TariffsTest : AreaTest() {

    private fun openTariffTab(): TariffTabFragment {
        openFromDrawer(R.id.action_tariffs)
        val host = waitForScreen<TariffFragment>()
        waitShowing("tariff cards") { host.child<TariffTabFragment>()?.view?.withText("Next Max")?.isNotEmpty() == true }
        return host.child()!!
    }

    /** Opens Tariffs from the drawer, swipes to the services and gives the switch of the named service. */
    private fun serviceSwitch(name: String): SwitchCompat {
        openFromDrawer(R.id.action_tariffs)
        val host = waitForScreen<TariffFragment>()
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
        waitShowing("the server to switch it on") { server.state().subscriber(PHONE).services["voicemail"] == "on" }
        assertEquals(320.0, server.state().subscriber(PHONE).balance, 0.001)

        val on = serviceSwitch("Voicemail")
        waitShowing("the switch on and free") { on.isChecked && on.isEnabled }
        on.performClick()
        waitShowing("the server to switch it off") { server.state().subscriber(PHONE).services["voicemail"] in setOf("deactivating", "off") }
        val turningOff = serviceSwitch("Voicemail") // this look tells the server's "deactivating" (or already "off")
        waitShowing("the switch off") { !turningOff.isChecked }

        val offAgain = serviceSwitch("Voicemail")
        waitShowing("the switch off and free") { !offAgain.isChecked && offAgain.isEnabled }
    }
}
