/*
 * Drives auto-payment setup end to end from the cards screen. Both auto-payments are switched on
 * and filled in, then saved, and the result is checked three ways: at the fake server, in the
 * success screen's summary, and back on the cards screen. Clearing the subscriber's auto-payments
 * first makes the cards screen offer to enable one. It also means a count of two at the server can
 * only come from this test's save.
 */
package com.norretra.next.payment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.norretra.next.R
import com.norretra.next.presentation.common.successerror.SuccessErrorFragment
import com.norretra.next.presentation.payment.autopayment.AutoPaymentFragment
import com.norretra.next.presentation.payment.paymentcard.PaymentCardFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class AutoPaymentTest : PaymentTest() {

    @Test
    fun settingMonthlyAndLowBalanceAutoPaymentsShowsThemAfterwards() {
        server.state().subscriber(PHONE).autoPayments.clear()
        val cards = openPaymentCards()
        assertEquals(activity.getString(R.string.auto_payment_enable), cards.find<TextView>(R.id.autoPayment).text.toString())
        cards.find<View>(R.id.autoPayment).performClick()

        val auto = waitForScreen<AutoPaymentFragment>()
        val rows = auto.find<RecyclerView>(R.id.recycler)
        // More than five rows means the list is bound past the monthly rows; itemAt scrolls to
        // each later row, up to index 8, as it is needed.
        waitUntil("the auto-payment rows") { (rows.adapter?.itemCount ?: 0) > 5 }
        // rows: hint, card, hint, the monthly switch, its amount, its day, then the low-balance ones
        itemAt(rows, 3).findViewById<SwitchCompat>(R.id.switchMonthly).performClick()
        itemAt(rows, 4).findViewById<EditText>(R.id.editTextInput).setText("300")
        itemAt(rows, 5).findViewById<EditText>(R.id.editTextInputSim).setText("15")
        // Row 6 is the low-balance switch, found under the same id as the monthly one in row 3.
        itemAt(rows, 6).findViewById<SwitchCompat>(R.id.switchMonthly).performClick()
        itemAt(rows, 7).findViewById<EditText>(R.id.editTextInput).setText("500")
        itemAt(rows, 8).findViewById<EditText>(R.id.editTextInput).setText("100")
        auto.find<View>(R.id.saveBtn).performClick()

        // associateBy keys the saved entries by their type, "monthly" and "low_balance", so each
        // field is read from the right one.
        waitUntil("both auto-payments saved") { server.state().subscriber(PHONE).autoPayments.size == 2 }
        val saved = server.state().subscriber(PHONE).autoPayments.associateBy { it.type }
        // The expected order follows rows 4 to 8: the monthly amount 300 and day 15, then the
        // low-balance top-up of 500 and the threshold of 100.
        assertEquals(listOf(300, 15, 500, 100), listOf(saved["monthly"]!!.amount, saved["monthly"]!!.day,
            saved["low_balance"]!!.lowBalanceAmount, saved["low_balance"]!!.limit))
        val success = waitForScreen<SuccessErrorFragment>()
        // The summary joins both entries and names the card ending 1234, the subscriber's only
        // card here.
        assertEquals("Ежемесячный автоплатёж: 15 числа на 300 ₽. Автоплатёж: при балансе ниже 100 ₽ пополним на 500 ₽ с карты Green Bank *1234. ",
            success.find<TextView>(R.id.description).text.toString())
        success.find<View>(R.id.add).performClick()
        val back = waitForScreen<PaymentCardFragment>()
        // The cards screen reloads after returning, so the text is waited for rather than read at
        // once.
        waitUntil("the auto-payment shown") {
            back.find<TextView>(R.id.autoPayment).text.toString() == activity.getString(R.string.auto_payment_enabled)
        }
        assertEquals("Auto-payments are charged to card *1234; turn them off to change the default card",
            back.find<TextView>(R.id.autoPaymentDesc).text.toString())
    }
}
