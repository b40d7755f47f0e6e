/*
 * Covers roaming: finding a country by part of its name, its zone and price screens, the zone
 * screen surviving a Parcel, and buying a zone package. The tall, wide screen lets every list lay
 * out all its rows, so childCount counts every item. openRoaming waits for the map files to be
 * saved before opening roaming from the drawer, then waits for the zone tabs. has() looks for a
 * text on whatever screen is current.
 */
package com.norretra.next.roaming

import android.app.AlertDialog
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.norretra.next.AppTest
import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.presentation.SelectedZoneScreen
import com.norretra.next.presentation.common.successerror.SuccessErrorFragment
import com.norretra.next.presentation.roaming.RoamingFragment
import com.norretra.next.presentation.roaming.addroamingpackage.AddRoamingPackageFragment
import com.norretra.next.presentation.roaming.domestictariff.TariffCountryFragment
import com.norretra.next.presentation.roaming.searchcountry.SearchCountryFragment
import com.norretra.next.presentation.roaming.selectedzone.SelectedZoneFragment
import com.norretra.next.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** A screen big enough that the lists show all their rows without scrolling. */
@Config(qualifiers = "w820dp-h1600dp")
class RoamingTest : AreaTest() {

    private fun openRoaming(): RoamingFragment {
        // The map files must be saved before the roaming screen is opened.
        waitShowing("the map vectors") { Prefs.FilesEtag.isFilesSaved }
        openFromDrawer(R.id.action_roaming)
        val roaming = waitForScreen<RoamingFragment>()
        waitShowing("the zone tabs") { roaming.view?.withText("Europe")?.isNotEmpty() == true }
        return roaming
    }

    /**
     * False when there is no screen or no view yet, so it can be polled safely during a wait.
     */
    private fun has(text: String): Boolean = screen()?.view?.withText(text)?.isNotEmpty() == true

    @Test
    fun searchingACountryByPartOfItsNameLeadsToItsZoneAndItsPrices() {
        signIn()
        start()
        openRoaming().find<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_search, 0)
        val search = waitForScreen<SearchCountryFragment>()
        val list = search.find<RecyclerView>(R.id.recycler)
        // With no filter, four countries are shown.
        waitShowing("all countries") { list.childCount == 4 }

        // A text no country contains empties the list, and "erman", from the middle of "Germany",
        // leaves only that country, so matching is not by prefix alone.
        search.find<EditText>(R.id.searchField).setText("xyz")
        waitShowing("the empty list") { list.childCount == 0 }
        search.find<EditText>(R.id.searchField).setText("erman")
        waitShowing("Germany alone") { list.childCount == 1 && has("Germany") }
        (search.requireView().withText("Germany").single().parent as View).performClick()

        val zone = waitForScreen<SelectedZoneFragment>()
        waitShowing("the zone and its prices") { has("Europe") && has(activity.getString(R.string.cost_of_services)) }
        val prices = zone.requireView().withText(activity.getString(R.string.cost_of_services)).single().rowWith(R.id.leftCost)
        // Calls cost 19 on the left and SMS 9 on the right. The last check stops a "19" on the
        // right from passing the contains("9") test.
        assertTrue("calls on the left", prices.findViewById<TextView>(R.id.leftCost).text.contains("19"))
        assertTrue("sms on the right", prices.findViewById<TextView>(R.id.rightCost).text.contains("9"))
        assertFalse(prices.findViewById<TextView>(R.id.rightCost).text.contains("19"))

        // The screen survives a Parcel, as it must when the activity's state is saved.
        val screen = activity.navigator.screenResolver.getScreen(zone) as SelectedZoneScreen
        // The read must start where the write began, hence the rewind to position 0.
        val parcel = Parcel.obtain().apply { writeParcelable(screen, 0); setDataPosition(0) }
        val country = parcel.readParcelable<SelectedZoneScreen>(javaClass.classLoader)!!.country
        assertEquals(listOf(screen.country.id, screen.country.zone), listOf(country.id, country.zone))
        assertEquals(screen.country.calls, country.calls)

        // Tapping the price row opens the country's tariff, which shows the call price starting
        // with "19".
        prices.performClick()
        waitForScreen<TariffCountryFragment>()
        waitShowing("the zone's call price") { screen()!!.requireView().texts().any { it.startsWith("19") } }
    }

    @Test
    fun buyingARoamingPackageForAZoneLowersTheBalance() {
        signIn()
        start()
        val roaming = openRoaming()
        waitShowing("the add button") { roaming.requireView().withText(activity.getString(R.string.add_internet_package)).isNotEmpty() }
        roaming.requireView().withText(activity.getString(R.string.add_internet_package)).first().performClick()
        val add = waitForScreen<AddRoamingPackageFragment>()
        waitShowing("the zone's packages") { has("500 MB a day") }
        add.requireView().withText("500 MB a day").single().rowWith(R.id.cost).performClick()
        settle()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitForScreen<SuccessErrorFragment>()
        // After the purchase the server holds a balance of 100.0, within 0.001, and the zone
        // package among the subscriber's packages.
        assertEquals(100.0, server.state().subscriber(PHONE).balance, 0.001)
        assertTrue("roam_eu_day" in server.state().subscriber(PHONE).packages)
    }
}
