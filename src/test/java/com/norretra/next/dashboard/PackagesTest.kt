/*
 * Buys extra packages from the dashboard against the fake server and checks the screens the app
 * moves through. openPackages reaches the package list from a dashboard or another screen,
 * tapPackage opens the list and picks an entry, and pay confirms the latest AlertDialog. A test
 * changes the subscriber on the server before signIn when the app must see the change from its
 * first load, or after the list has loaded when only the server should see it.
 */
package com.norretra.next.dashboard

import android.Manifest
import android.app.AlertDialog
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretra.next.R
import com.norretra.next.presentation.common.successerror.SuccessErrorFragment
import com.norretra.next.presentation.dashboard.addpackage.AdditionalPackageFragment
import com.norretra.next.presentation.dashboard.packagesrussia.PackagesInRussiaFragment
import com.norretra.next.presentation.dashboard.tariffcalls.TariffCallTermsFragment
import com.norretra.next.presentation.payment.paymentcard.PaymentCardFragment
import com.norretra.next.presentation.roaming.searchcountry.SearchCountryFragment
import com.norretra.next.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Extra packages bought from the dashboard, the home packages seen from abroad and the tariff's call terms. */
class PackagesTest : DashAppTest() {

    /** The person lets the SIM check read the phone state, so each new dashboard loads without asking. */
    @Before
    fun allowPhoneState() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)

    /** From the button of the dashboard (or [from]) to the list of extra packages, once it has the balance. */
    private fun openPackages(from: Fragment = dashboardShown()): AdditionalPackageFragment {
        from.requireView().clickText(activity.getString(R.string.add_dash_service))
        val add = waitForScreen<AdditionalPackageFragment>()
        // The list counts as loaded once the 5 GB entry is shown; settle then lets the rest of the
        // screen finish.
        waitUntil("the packages") { add.requireView().textView("5 GB") != null }
        settle()
        return add
    }

    private fun tapPackage(name: String) {
        openPackages().requireView().clickText(name)
        settle()
    }

    /**
     * Confirms the purchase by pressing the positive button of the most recent AlertDialog, so a
     * package tap must have opened one first.
     */
    private fun pay() {
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
    }

    @Test
    fun buyingAnExtraPackageLowersTheBalanceTheDashboardShows() {
        signIn()
        start()
        tapPackage("5 GB")
        pay()
        waitForScreen<SuccessErrorFragment>().requireView().clickText(activity.getString(R.string.continue_work))
        dashboardShown()
        // From the starting 350,00, only a balance text starting with 50,00 shows that the
        // purchase reached the dashboard.
        waitUntil("the new balance") { dashTexts().any { it.startsWith("50,00") } }
        assertTrue("pkg_5gb" in server.state().subscriber(PHONE).packages)
    }

    @Test
    fun aPackageDearerThanTheBalanceShownLeadsToTopUpInstead() {
        // Set before sign-in, so the app compares the package with 100 and sends the person to top
        // up without buying.
        server.state().subscriber(PHONE).balance = 100.0
        signIn()
        start()
        tapPackage("5 GB")
        waitForScreen<PaymentCardFragment>()
        assertFalse("pkg_5gb" in server.state().subscriber(PHONE).packages)
    }

    @Test
    fun whenTheServerFindsTooLittleMoneyItsErrorIsShown() {
        signIn()
        start()
        val add = openPackages()
        // Spent elsewhere after the package list loaded: the app still counts on 350.
        server.state().subscriber(PHONE).balance = 100.0
        add.requireView().clickText("5 GB")
        settle()
        pay()
        // Searched in the whole window, since the server's message may not sit inside the
        // fragment's own views.
        waitUntil("the server's error") { activity.window.decorView.textView("Not enough money on the balance") != null }
        // The server refused, so the balance stays at the 100 set above and the app stays on the
        // package list.
        assertEquals(100.0, server.state().subscriber(PHONE).balance, 0.001)
        assertTrue(screen() is AdditionalPackageFragment)
    }

    @Test
    fun abroadTheHomePackagesShowWhatIsLeftAndTheServersPrices() {
        server.state().subscriber(PHONE).roamingCountry = 10
        signIn()
        start()
        // Tapping the 320 min allowance opens the home packages screen.
        dashboardShown().requireView().clickText("320 min")
        val home = waitForScreen<PackagesInRussiaFragment>()
        waitUntil("the home allowances") { home.requireView().textView("320") != null }
        // The package list is opened from the home packages screen here, not from the dashboard.
        val shown = openPackages(home).requireView().texts()
        // Each price must appear as a text that starts with the number and ends with ₽.
        for (price in listOf("100", "300", "80")) assertTrue("$price in $shown", shown.any { it.startsWith(price) && it.endsWith("₽") })
    }

    @Test
    fun theCallTermsShowTheTariffAndTheChosenCountrysPrice() {
        signIn()
        start()
        dashboardShown().requireView().clickText(activity.getString(R.string.calls))
        val terms = waitForScreen<TariffCallTermsFragment>()
        waitUntil("the tariff's terms") { terms.requireView().textView("500 ₽ / month") != null }
        terms.find<android.view.View>(R.id.searchContainer).performClick()
        settle()
        val search = waitForScreen<SearchCountryFragment>()
        waitUntil("the countries") { search.requireView().textView("Germany") != null }
        search.requireView().clickText("Germany")
        waitForScreen<TariffCallTermsFragment>()
        // Reads the terms fragment captured before the search, so picking a country must return to
        // that same instance.
        waitUntil("Germany's price") { terms.find<TextView>(R.id.countryPrice).text.toString() == "19 ₽/min" }
        assertEquals("Germany", terms.find<TextView>(R.id.countryName).text.toString())
    }
}
