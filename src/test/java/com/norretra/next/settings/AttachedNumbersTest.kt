/*
 * Covers the attached numbers in settings against the server's subscriber. In the seed, this
 * subscriber has one additional number named "Mom" whose digits end in 9007654321. The tests cover
 * listing it, listing a second one added on the server, sending an attach code, renaming, removing
 * and switching to a number. rows picks the number items out of the recycler, and openDetails
 * opens the single row's details and waits for its name. SettingsTest sets the changed preferences
 * back around each test.
 */
package com.norretra.next.settings

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.presentation.AuthScreen
import com.norretra.next.presentation.common.successerror.SuccessErrorFragment
import com.norretra.next.presentation.dashboard.DashboardFragment
import com.norretra.next.presentation.settings.attachednumbers.AdditionalNumbersFragment
import com.norretra.next.presentation.settings.attachednumbers.recycler.AdditionalNumbersItem
import com.norretra.next.presentation.settings.attachednumbersdetails.AdditionalDetailsNumbersFragment
import com.norretra.next.server.ServerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AttachedNumbersTest : SettingsTest() {

    private fun rows(list: AdditionalNumbersFragment): List<AdditionalNumbersItem> {
        val recycler = list.find<ViewGroup>(R.id.recyclerMessages)
        // Only direct children that are AdditionalNumbersItem count, so a row that is not laid out
        // is not counted.
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }.filterIsInstance<AdditionalNumbersItem>()
    }

    /** Opens the attached numbers from the hub and the seed's additional number from the list. */
    private fun openDetails(): AdditionalDetailsNumbersFragment {
        val list = openFromHub<AdditionalNumbersFragment>(openSettings(), R.id.numbersRow)
        waitUntil("the numbers") { rows(list).isNotEmpty() }
        // single() fails unless exactly one number is listed.
        rows(list).single().performClick()
        val details = waitForScreen<AdditionalDetailsNumbersFragment>()
        waitUntil("the name") { details.find<EditText>(R.id.messageField).text.toString() == "Mom" }
        return details
    }

    @Test
    fun theListShowsTheAttachedNumberWithItsName() {
        val list = openFromHub<AdditionalNumbersFragment>(openSettings(), R.id.numbersRow)
        waitUntil("the numbers") { rows(list).isNotEmpty() }
        val row = rows(list).single()
        assertEquals("Mom", row.findViewById<TextView>(R.id.descTv).text.toString())
        // Only the digits are compared, so whatever separators the title adds, its digits must end
        // in 9007654321.
        assertTrue(row.findViewById<TextView>(R.id.titleTv).text.toString().filter { it.isDigit() }.endsWith("9007654321"))
    }

    @Test
    fun everyAttachedNumberIsListed() {
        server.state().apply {
            subscriber(PHONE).additionalNumbers.add(ServerState.AddNumber().apply {
                // The second number gets a token the server issues for it, with the main phone
                // passed as well.
                phone = "79001112233"; name = "Dad"; token = newToken(phone, "additional", PHONE)
            })
        }
        val list = openFromHub<AdditionalNumbersFragment>(openSettings(), R.id.numbersRow)
        waitUntil("both numbers") { rows(list).size == 2 }
        settle()
        // Sorting makes the check hold whatever order the list uses.
        assertEquals(listOf("Dad", "Mom"), rows(list).map { it.findViewById<TextView>(R.id.descTv).text.toString() }.sorted())
    }

    @Test
    fun aPresetNumberToAttachIsSentTheAttachCode() {
        // The list is emptied first, so the preset number is not already attached.
        server.state().subscriber(PHONE).additionalNumbers.clear()
        openSettings()
        activity.navigator.goForward(AuthScreen("79007654321", isAdditionalNumber = true))
        // The server files attach codes under the number with an "add:" prefix.
        waitUntil("the attach code sent") { server.state().lastCode("add:79007654321") != null }
    }

    @Test
    fun aNewNameIsSavedAtTheServer() {
        val details = openDetails()
        // No save button is tapped: editing the text alone must send the new name to the server.
        details.find<EditText>(R.id.messageField).setText("Mother")
        waitUntil("the new name at the server") { server.state().subscriber(PHONE).additionalNumbers.single().name == "Mother" }
    }

    @Test
    fun removingTheNumberReachesTheServerAndReportsSuccess() {
        openDetails().find<View>(R.id.removeNumberBtn).performClick()
        waitForScreen<SuccessErrorFragment>()
        assertTrue(server.state().subscriber(PHONE).additionalNumbers.isEmpty())
    }

    @Test
    fun makingTheNumberCurrentActsOnItsBehalf() {
        openDetails().find<View>(R.id.switchNumberBtn).performClick()
        waitForScreen<DashboardFragment>()
        // After the switch, the stored addition token must belong to the additional number.
        assertEquals("79007654321", server.state().phoneOf(Prefs.User.additionToken))
    }
}
