package com.norretra.next.payment

import android.view.View
import com.norretra.next.NextApplication
import com.norretra.next.presentation.payment.paymentcard.editordialog.ChangeCardDialogFragment
import me.aartikov.alligator.AndroidNavigator
import me.aartikov.alligator.Screen
import toothpick.Toothpick
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.norretra.next.AppTest
import com.norretra.next.R
import com.norretra.next.presentation.dashboard.DashboardFragment
import com.norretra.next.presentation.payment.paymentcard.PaymentCardFragment
import com.norretra.next.texts

/** The tests of the payment screens. */
abstract class PaymentTest : AppTest()

/** Signs in, starts the app and opens the cards screen from the drawer's "replenish" item. */
fun AppTest.openPaymentCards(): PaymentCardFragment {
    signIn()
    start()
    waitForScreen<DashboardFragment>()
    openFromDrawer(R.id.action_replenish)
    val cards = waitForScreen<PaymentCardFragment>()
    /**
     * Parsed as (itemCount ?: 0) > 1, because elvis binds tighter than ">"; the add tile alone
     * makes one item, so this waits for at least one card.
     */
    waitUntil("the card list") { cards.find<RecyclerView>(R.id.recyclerCard).adapter?.itemCount ?: 0 > 1 }
    return cards
}

/** Types into the amount field as the user would, and taps pay. */
fun AppTest.pay(cards: PaymentCardFragment, sum: String) {
    val amount = cards.find<EditText>(R.id.threshold)
    // Focus is given and settled before the text is set, so whatever the field does on gaining
    // focus cannot overwrite the sum.
    amount.requestFocus()
    settle(1)
    amount.setText(sum)
    cards.find<View>(R.id.payBtn).performClick()
    settle()
}

/** Clears the offered sum, so the "add card" tile only adds a card, and taps it. */
fun AppTest.addCardOnly(cards: PaymentCardFragment) {
    // The field is cleared only after the sum has appeared, so a later load cannot fill it again.
    waitUntil("the offered sum") { cards.find<EditText>(R.id.threshold).text.isNotEmpty() }
    cards.find<EditText>(R.id.threshold).setText("")
    // With one card, position 1 is the "add card" tile.
    itemAt(cards.find(R.id.recyclerCard), 1).performClick()
}

/** The view of a list's item, laid out on demand. */
fun AppTest.itemAt(list: RecyclerView, position: Int): View {
    waitUntil("item $position of the list") {
        // An item that is not laid out has no holder; scroll toward it and return false, so the
        // wait retries after layout.
        list.findViewHolderForAdapterPosition(position) != null || run { list.scrollToPosition(position); false }
    }
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** Taps the card at the position, and in the dialog that opens the action with the text. */
fun AppTest.chooseForCard(cards: PaymentCardFragment, position: Int, action: Int) {
    itemAt(cards.find(R.id.recyclerCard), position).performClick()
    chooseInDialog(cards, action)
}

fun AppTest.chooseInDialog(cards: PaymentCardFragment, action: Int) {
    // Looked up again on every call, because the dialog may not exist yet.
    fun dialog() = cards.parentFragmentManager.fragments.filterIsInstance<ChangeCardDialogFragment>().firstOrNull()
    waitUntil("the dialog") { dialog()?.view != null }
    val dialog = dialog()!!
    val items = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerItems)
    val text = activity.getString(action)
    waitUntil("the choice $text") { (0 until items.childCount).any { items.getChildAt(it).texts().contains(text) } }
    (0 until items.childCount).map { items.getChildAt(it) }.first { it.texts().contains(text) }.performClick()
    settle()
}

/** The last-four digits the card list shows, in order. */
fun AppTest.shownCards(cards: PaymentCardFragment): List<String> {
    val list = cards.find<RecyclerView>(R.id.recyclerCard)
    // The last item, the add tile, is left out; each card's first text starting with "*" is its
    // last four digits.
    return (0 until list.adapter!!.itemCount - 1).map { itemAt(list, it).texts().first { t -> t.startsWith("*") } }
}

/** Opens a screen nothing in the app opens, as the app's navigator would. */
fun openThroughNavigator(screen: Screen) =
    Toothpick.openScope(NextApplication.appScope).getInstance(AndroidNavigator::class.java).goForward(screen)
