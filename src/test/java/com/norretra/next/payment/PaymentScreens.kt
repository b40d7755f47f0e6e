package com.norretra.next.payment

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.norretra.next.AppTest
import com.norretra.next.R
import com.norretra.next.presentation.dashboard.DashboardFragment
import com.norretra.next.presentation.payment.paymentcard.PaymentCardFragment
import com.squareup.picasso.Picasso
import org.junit.After

/**
 * The tests of the payment screens. Picasso keeps its loader in a static field that outlives the
 * test's application (one Android process holds one), so it is let go after each test.
 */
abstract class PaymentTest : AppTest() {
    @After
    fun forgetPicasso() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }
}

/** Signs in, starts the app and opens the cards screen from the drawer's "replenish" item. */
fun AppTest.openPaymentCards(): PaymentCardFragment {
    signIn()
    start()
    waitForScreen<DashboardFragment>()
    activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.action_replenish, 0)
    val cards = waitForScreen<PaymentCardFragment>()
    waitUntil("the card list") { cards.find<RecyclerView>(R.id.recyclerCard).adapter?.itemCount ?: 0 > 1 }
    return cards
}

/** Types into the amount field as the user would, and taps pay. */
fun AppTest.pay(cards: PaymentCardFragment, sum: String) {
    val amount = cards.find<EditText>(R.id.threshold)
    amount.requestFocus()
    amount.setText(sum)
    cards.find<View>(R.id.payBtn).performClick()
    settle()
}
