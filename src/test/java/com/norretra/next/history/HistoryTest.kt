/*
 * Checks the history area against the operations the server holds for the subscriber. The three
 * tests cover monthly spending totals, the operation list paging back through older weeks, and
 * ordering a statement by email. openHistory signs in, starts the app and opens history from the
 * drawer. Each test then goes on by tapping texts, and compares what is shown with the server's
 * records.
 */
package com.norretra.next.history

import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.norretra.next.AppTest
import com.norretra.next.R
import com.norretra.next.presentation.history.HistoryFragment
import com.norretra.next.presentation.history.detailHistory.HistoryDetailFragment
import com.norretra.next.presentation.history.detailInformation.DetailInformationFragment
import com.norretra.next.presentation.common.successerror.SuccessErrorFragment
import com.norretra.next.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.time.ZoneOffset
import kotlin.math.roundToInt

class HistoryTest : AreaTest() {

    private fun openHistory(): HistoryFragment {
        signIn(); start()
        openFromDrawer(R.id.action_history)
        return waitForScreen()
    }

    @Test
    fun theMonthsShowTheSpendingTheServerHolds() {
        val history = openHistory()
        // Only negative amounts count as spending. They are grouped by UTC month and summed as
        // positive numbers, then rounded; for example -120.4 and -79.8 in one month make 200.2,
        // shown as "200 ₽".
        val spentByMonth = server.state().subscriber(PHONE).operations.filter { it.amount < 0 }
            .groupBy { it.time.atZone(ZoneOffset.UTC).month }
            .mapValues { (_, ops) -> ops.sumOf { -it.amount }.roundToInt() }
        // The first month's total showing means the months have loaded, so all of them can be read
        // at once.
        waitUntil("the months") { history.requireView().texts().contains("${spentByMonth.values.first()} ₽") }
        val shown = history.requireView().texts()
        spentByMonth.values.forEach { assertTrue("$it ₽ in $shown", shown.contains("$it ₽")) }
    }

    @Test
    fun theOperationListLoadsOlderWeeksUntilTheServerAnswers400() {
        openHistory()
        tapText(activity.getString(R.string.all_operations))
        val detail = waitForScreen<HistoryDetailFragment>()
        val all = server.state().subscriber(PHONE).operations.size
        // The screen may not yet be added or have a view, and runCatching turns a failure reading
        // details before they load into null, so the wait keeps polling.
        waitUntil("all weeks back to the first month") { detail.isAdded && detail.view != null && runCatching { detail.details.size }.getOrNull() == all }
        settle()
        assertEquals(all, detail.details.size)
        assertTrue(screen() is HistoryDetailFragment)
        // Reflection reads RecyclerView's private list of scroll listeners, which must hold one
        // paging listener after all the loads.
        val listeners = RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }
        assertEquals("one paging listener", 1, (listeners.get(detail.find<RecyclerView>(R.id.recyclerOperations)) as List<*>).size)
    }

    @Test
    fun aStatementGoesToAValidEmailOnlyAndTheInvalidOneIsRefused() {
        openHistory()
        tapText(activity.getString(R.string.get_detail))
        val order = waitForScreen<DetailInformationFragment>()
        waitUntil("the form") { order.find<EditText>(R.id.mail).text.isNotEmpty() }

        order.find<EditText>(R.id.mail).setText("not-an-email")
        order.find<Button>(R.id.actionButton).performClick()
        settle()
        // An invalid address only gives the wrong-email toast and never reaches the server.
        assertEquals(activity.getString(R.string.wrong_email), ShadowToast.getTextOfLatestToast())
        assertNull(server.state().lastStatementEmail(PHONE))

        order.find<EditText>(R.id.mail).setText("me@mail.example")
        order.find<Button>(R.id.actionButton).performClick()
        waitForScreen<SuccessErrorFragment>()
        assertEquals("me@mail.example", server.state().lastStatementEmail(PHONE))
    }
}
