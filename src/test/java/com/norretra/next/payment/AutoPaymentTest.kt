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
    fun settingAMonthlyAutoPaymentShowsItAfterwards() {
        server.state().subscriber(PHONE).autoPayments.clear()
        val cards = openPaymentCards()
        assertEquals(activity.getString(R.string.auto_payment_enable), cards.find<TextView>(R.id.autoPayment).text.toString())
        cards.find<View>(R.id.autoPayment).performClick()

        val auto = waitForScreen<AutoPaymentFragment>()
        val rows = auto.find<RecyclerView>(R.id.recycler)
        waitUntil("the auto-payment rows") { (rows.adapter?.itemCount ?: 0) > 5 }
        // rows: hint, card, hint, the monthly switch, its amount, its day, then the low-balance ones
        itemAt(rows, 3).findViewById<SwitchCompat>(R.id.switchMonthly).performClick()
        itemAt(rows, 4).findViewById<EditText>(R.id.editTextInput).setText("300")
        itemAt(rows, 5).findViewById<EditText>(R.id.editTextInputSim).setText("15")
        auto.find<View>(R.id.saveBtn).performClick()

        waitUntil("the monthly auto-payment saved") { server.state().subscriber(PHONE).autoPayments.any { it.type == "monthly" } }
        val saved = server.state().subscriber(PHONE).autoPayments.single()
        assertEquals(listOf(300, 15), listOf(saved.amount, saved.day))
        waitForScreen<SuccessErrorFragment>().find<View>(R.id.add).performClick()
        val back = waitForScreen<PaymentCardFragment>()
        waitUntil("the auto-payment shown") {
            back.find<TextView>(R.id.autoPayment).text.toString() == activity.getString(R.string.auto_payment_enabled)
        }
        assertEquals("Auto-payments are charged to card *1234; turn them off to change the default card",
            back.find<TextView>(R.id.autoPaymentDesc).text.toString())
    }
}
