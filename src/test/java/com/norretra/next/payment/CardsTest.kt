/*
 * Exercises the saved-card list against the fake server. The tests add a card through the web
 * form, make a card the default, remove one, and try to remove the default card. The subscriber's
 * server state is both prepared (a second card, cleared auto-payments) and checked directly, while
 * shownCards reads what the list displays. When auto-payments are left in place, changing the
 * default opens a confirming dialog first, as the last test shows.
 */
package com.norretra.next.payment

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norretra.next.R
import com.norretra.next.presentation.common.successerror.SuccessErrorFragment
import com.norretra.next.presentation.payment.addcardweb.AddCardWebFragment
import com.norretra.next.presentation.payment.paymentcard.PaymentCardFragment
import com.norretra.next.server.ServerState
import com.norretra.next.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

class CardsTest : PaymentTest() {

    /**
     * The second card's masked token ends in 4444, so the list shows it as *4444.
     */
    private fun addSecondCard() = server.state().subscriber(PHONE).cards.add(ServerState.Card().apply {
        extId = "card-2"; token = "555544******4444"; paymentSystem = "MASTERCARD"
    })

    /**
     * Reads the default flag from the server's state, not from the screen; first throws if no card
     * has that extId.
     */
    private fun isDefault(extId: String) = server.state().subscriber(PHONE).cards.first { it.extId == extId }.isDefault

    /** The user's tap on the page's submit button: the server answers with the redirect the WebView would follow. */
    private fun submitForm(url: String, body: String): String {
        val http = URL(url).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header can be read and handed to the
        // WebViewClient as the WebView would see it.
        http.instanceFollowRedirects = false
        http.requestMethod = "POST"
        http.doOutput = true
        http.outputStream.use { it.write(body.toByteArray()) }
        // Returns null if the server's answer carries no Location header.
        return http.getHeaderField("Location").also { http.disconnect() }
    }

    @Test
    fun addingACardThroughTheWebFormListsTheNewCard() {
        val cards = openPaymentCards()
        addCardOnly(cards)
        val web = waitForScreen<AddCardWebFragment>()
        val page = web.find<WebView>(R.id.webView)
        waitUntil("the form page") { shadowOf(page).lastLoadedUrl != null }
        // The card number is posted to the URL the page loaded, and the server answers with a
        // redirect.
        val redirect = submitForm(shadowOf(page).lastLoadedUrl, "pan=5555444433331111")
        // true means the fragment's client takes over the redirect itself, which leads to the
        // success screen.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(page, redirect))

        val done = waitForScreen<SuccessErrorFragment>()
        done.find<View>(R.id.add).performClick()
        val list = waitForScreen<PaymentCardFragment>()
        // Three items are the two cards plus the trailing item that shownCards leaves out.
        waitUntil("the new card listed") { list.find<RecyclerView>(R.id.recyclerCard).adapter?.itemCount == 3 }
        assertEquals(listOf("*1234", "*1111"), shownCards(list))
        // The server stores the new card's token masked, keeping the first six and last four
        // digits of the posted number.
        assertEquals("555544******1111", server.state().subscriber(PHONE).cards[1].token)
    }

    @Test
    fun makingACardTheDefaultAndRemovingOne() {
        server.state().subscriber(PHONE).autoPayments.clear()
        addSecondCard()
        val cards = openPaymentCards()
        waitUntil("both cards") { cards.find<RecyclerView>(R.id.recyclerCard).adapter!!.itemCount == 3 }

        // Position 1 is card-2 at this point; once it becomes the default it moves to the front.
        chooseForCard(cards, 1, R.string.card_default)
        waitUntil("card-2 the default") { isDefault("card-2") }
        waitUntil("the default card first") { shownCards(cards) == listOf("*4444", "*1234") }

        // After the reordering, position 1 is card-1 (*1234), so that is the card removed.
        chooseForCard(cards, 1, R.string.remove)
        waitUntil("card-1 removed") { server.state().subscriber(PHONE).cards.size == 1 }
        waitUntil("one card listed") { shownCards(cards) == listOf("*4444") }
    }

    @Test
    fun theDefaultCardStaysWhileOthersExistAndWithAnAutoPaymentChangingItAsksFirst() {
        addSecondCard()
        val cards = openPaymentCards()
        waitUntil("both cards") { cards.find<RecyclerView>(R.id.recyclerCard).adapter!!.itemCount == 3 }

        // Removing the default card while another exists is refused with a toast, and the server
        // keeps both cards.
        chooseForCard(cards, 0, R.string.remove)
        assertEquals(activity.getString(R.string.select_default_card_error), ShadowToast.getTextOfLatestToast())
        assertEquals(2, server.state().subscriber(PHONE).cards.size)

        // Auto-payments are left in place here, so a dialog tagged "tag" warns first, and card-1
        // stays the default until save is chosen.
        chooseForCard(cards, 1, R.string.card_default)
        val dialogText = cards.parentFragmentManager.findFragmentByTag("tag")!!.requireView().texts()
        assertTrue(dialogText.toString(), dialogText.any { it.startsWith("Auto-payments are charged to card *1234") })
        assertTrue(isDefault("card-1"))
        chooseInDialog(cards, R.string.save)
        waitUntil("card-2 the default") { isDefault("card-2") }
    }
}
