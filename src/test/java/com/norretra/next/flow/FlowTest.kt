/*
 * Takes a new phone number through the screens after the invite screen. The steps are requesting
 * an invite with an SMS code, the status screen polling until the server accepts the application,
 * the application form with its date and time pickers, delivery tracking after a restart, and the
 * tariff summary leading to the terms of use. requestInvite runs the shared steps and returns the
 * status screen, and pollUntilTitle then drives its polling. The form helpers reach fields inside
 * the form's recycler rows. Tests write the server's application record directly to choose what
 * the app sees, and read it to check what the app sent.
 */
package com.norretra.next.flow

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norretra.next.AppTest
import com.norretra.next.NextApplication
import com.norretra.next.R
import com.norretra.next.presentation.AboutTariffPromoScreen
import com.norretra.next.presentation.flowAfterPromo.abouttariff.AboutTariffPromoFragment
import com.norretra.next.presentation.flowAfterPromo.delivery.DeliveryInfoFragment
import com.norretra.next.presentation.flowAfterPromo.resultstatus.FlowResultStatusFragment
import com.norretra.next.presentation.flowAfterPromo.sendapplication.SendApplicationFragment
import com.norretra.next.presentation.flowAfterPromo.termsofuse.TermsOfUseFragment
import com.norretra.next.presentation.invites.inputInvite.InviteInputFragment
import com.norretra.next.presentation.invites.requestinvite.RequestInviteFragment
import me.aartikov.alligator.AndroidNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowToast
import toothpick.Toothpick
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** A number the seed does not serve: a newcomer asking for a SIM. */
const val NEWCOMER = "79005550101"

class FlowTest : AppTest() {

    /** From the invite screen through one of its links to the status screen, with phone and SMS code. */
    private fun requestInvite(link: Int = R.id.doNotHavePromocodeBtn): FlowResultStatusFragment {
        start()
        // The default link is the one for users without a promo code; any other link id can be
        // passed.
        waitForScreen<InviteInputFragment>().find<TextView>(link).performClick()
        val request = waitForScreen<RequestInviteFragment>()
        request.find<EditText>(R.id.phoneEt).setText(NEWCOMER)
        request.find<TextView>(R.id.sendCode).performClick()
        // The code field becomes visible once the code has been requested, so the server's code
        // for the number exists after this wait.
        waitUntil("the code field") { request.find<EditText>(R.id.passcode).isShown }
        request.find<EditText>(R.id.passcode).setText(server.state().lastCode(NEWCOMER))
        // The screen type comes from the return type, FlowResultStatusFragment.
        return waitForScreen()
    }

    private fun FlowResultStatusFragment.title() = find<TextView>(R.id.titleTv).text.toString()

    /**
     * Polls as the status screen does (every 5 s) until the title is the given one. The poll's delay
     * runs on RxJava's real clock, so each round also waits a little real time.
     */
    private fun pollUntilTitle(status: FlowResultStatusFragment, title: Int) = waitUntil(activity.getString(title)) {
        Thread.sleep(100)
        idle(5_000)
        status.title() == activity.getString(title)
    }

    /**
     * Collects, depth first in child order, the text of every TextView in the tree, subclasses
     * such as buttons and edit fields included. Views that are neither TextView nor ViewGroup add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SendApplicationFragment.field(position: Int): EditText {
        val rows = find<RecyclerView>(R.id.recyclerFields)
        // A row is only laid out, and so only has a view holder, once it has been scrolled to. The
        // idle lets that layout happen.
        rows.scrollToPosition(position)
        idle(50)
        val row = rows.findViewHolderForAdapterPosition(position)
            ?: error("no row $position: ${rows.childCount} rows shown of ${rows.adapter?.itemCount}, ${rows.width}x${rows.height}, attached ${rows.isAttachedToWindow}")
        return row.itemView.findViewById(R.id.editTextInput)
    }

    /** Types as the user does: focus the field, then write into it; lets the lookups it starts finish. */
    private fun SendApplicationFragment.type(position: Int, text: String) {
        field(position).requestFocus()
        field(position).setText(text)
        settle()
    }

    private fun SendApplicationFragment.next() {
        // settle lets the validation and any step change run before the caller checks the screen.
        find<View>(R.id.next).performClick()
        settle()
    }

    @Test
    fun requestingAnInviteOpensTheStatusWhichPollsUntilTheServerAcceptsTheApplication() {
        val status = requestInvite()
        // Right after the request the title is the request-sent one, and the server holds an
        // application under the number.
        assertEquals(activity.getString(R.string.success_request_invite), status.title())
        assertTrue(server.state().applications.containsKey(NEWCOMER))
        pollUntilTitle(status, R.string.accepted_promocode_request)
        // Once accepted, the action button offers to fill in the application.
        assertEquals(activity.getString(R.string.go_to_fill_application), status.find<TextView>(R.id.actionBtn).text.toString())
    }

    @Test
    fun theApplicationFormRefusesAnEmptyOwnerNameAndSendsACompleteOne() {
        val status = requestInvite()
        pollUntilTitle(status, R.string.accepted_promocode_request)
        (status.find<View>(R.id.actionBtn).parent as View).performClick()
        val form = waitForScreen<SendApplicationFragment>()
        settle()

        // Next on an empty form stays on the owner step, and the toast names the last-name field
        // as empty.
        form.next()
        assertEquals(activity.getString(R.string.phone_owner), form.find<TextView>(R.id.currentScreen).text.toString())
        assertEquals(activity.getString(R.string.validate_error_empty, activity.getString(R.string.fields_lastname)),
                ShadowToast.getTextOfLatestToast())

        // Rows 0 and 1 are last and first name; the server stores them as "Иванов Пётр".
        form.type(0, "Иванов")
        form.type(1, "Пётр")
        form.next()
        assertEquals(activity.getString(R.string.delivery_address), form.find<TextView>(R.id.currentScreen).text.toString())
        // City, street and house go to the server joined as "Москва, Тверская, 7".
        form.type(0, "Москва")
        form.type(1, "Тверская")
        form.type(2, "7")
        form.next()
        assertEquals(activity.getString(R.string.delivery_time), form.find<TextView>(R.id.currentScreen).text.toString())

        val tomorrow = LocalDate.now().plusDays(1)
        form.field(0).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePickerDialog counts months from zero, hence the minus one.
            updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        form.field(1).performClick()
        // The second item of the time dialog is the range the server records as "14:00 - 18:00".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        form.find<View>(R.id.sendApplication).performClick()

        val sent = waitForScreen<FlowResultStatusFragment>()
        assertEquals(activity.getString(R.string.applicationSent), sent.title())
        server.state().applications.getValue(NEWCOMER).apply {
            assertEquals("Иванов Пётр", name)
            assertEquals("Москва, Тверская, 7", address)
            assertEquals(tomorrow.toString(), date)
            assertEquals("14:00 - 18:00", range)
            // Both 0 and 1 are taken as the status of a new application.
            assertTrue("a new application, got ${this.status}", this.status in 0..1)
        }
    }

    @Test
    fun deliveryTrackingShowsTheCourierTheServerHolds() {
        val status = requestInvite()
        pollUntilTitle(status, R.string.accepted_promocode_request)
        // The server's application is set by hand with status 2 and a full delivery record, and
        // the delivery screen must show this record.
        server.state().applications.getValue(NEWCOMER).apply {
            name = "Иванов Пётр"; address = "Москва, Тверская, 7"
            // tomorrow by the clock the app reads
            date = Instant.ofEpochMilli(ShadowSystem.currentTimeMillis()).atZone(ZoneId.systemDefault()).toLocalDate().plusDays(1).toString()
            range = "10:00 - 14:00"; this.status = 2
        }
        // the app restarted: the sent application is looked up again
        com.norretra.next.environment.Prefs.AuthFlow.applicationSent = true
        controller.pause().stop().destroy()
        start()
        val delivery = waitForScreen<DeliveryInfoFragment>()
        settle()
        val shown = texts(delivery.find(R.id.recycler))
        assertTrue(shown.toString(), shown.any { it.contains("Ivan") })
        // The server's "10:00 - 14:00" is shown with an en dash, as "10:00 – 14:00".
        assertTrue(shown.toString(), shown.contains("10:00 – 14:00"))
        assertTrue(shown.toString(), shown.contains("Москва, Тверская, 7"))
        assertTrue(shown.toString(), shown.any { it.contains(activity.getString(R.string.tomorrow)) })
    }

    @Test
    fun aboutTheTariffShowsItsSummaryAndOpensTheTermsOfUse() {
        start()
        waitForScreen<InviteInputFragment>()
        // nothing in the app opens this screen
        Toothpick.openScope(NextApplication.appScope).getInstance(AndroidNavigator::class.java)
            .goForward(AboutTariffPromoScreen("Tariff Next: 10 GB, 300 min"))
        val about = waitForScreen<AboutTariffPromoFragment>()
        settle()
        assertEquals("Tariff Next: 10 GB, 300 min", about.find<TextView>(R.id.tariffDescription).text.toString())

        about.find<View>(R.id.termsOfUse).performClick()
        val terms = waitForScreen<TermsOfUseFragment>()
        settle()
        val shown = texts(terms.find(R.id.recyclerTerms))
        // Each of the three terms strings must appear among the texts of the terms list.
        for (text in listOf(R.string.terms_first, R.string.terms_second_no_debt, R.string.terms_third_not_changed_operator)) {
            assertTrue(shown.toString(), shown.contains(activity.getString(text)))
        }
        terms.find<View>(R.id.furtherBtn).performClick()
        waitForScreen<SendApplicationFragment>()
    }
}
