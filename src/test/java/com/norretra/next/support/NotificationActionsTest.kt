/*
 * A Robolectric test of the notifications list: it opens the list from the drawer, removes the
 * "Balance topped up" notification with that row's own remove button and waits until it is gone
 * both from the server's record for PHONE and from the screen. It then taps the open link text and
 * expects the mail screen.
 */
package com.norretra.next.support

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.norretra.next.AppTest
import com.norretra.next.history.AreaTest
import com.norretra.next.NextApplication
import com.norretra.next.R
import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.history.tapText
import com.norretra.next.history.withText
import com.norretra.next.history.rowTexts
import com.norretra.next.presentation.chat.ChatFragment
import com.norretra.next.presentation.contacts.ContactsFragment
import com.norretra.next.presentation.faq.FaqFragment
import com.norretra.next.presentation.notifications.NotificationsFragment
import com.norretra.next.presentation.promo.PromoFragment
import com.norretra.next.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick

class NotificationActionsTest : AreaTest() {

    @Test
    fun aTappedNotificationIsDeletedAtTheServerAndTheEmailOneOpensTheEmailScreen() {
        signIn(); start()
        openFromDrawer(R.id.action_notifications)
        val list = waitForScreen<NotificationsFragment>()
        // The wait below reads this same collection again, so it passes only when the server's
        // record changes.
        val notifications = server.state().subscriber(PHONE).notifications
        waitUntil("the notifications") { list.requireView().texts().contains("Balance topped up") }

        var row: android.view.View = list.requireView().withText("Balance topped up")!!
        // Climbs from the matched text view to its NotificationsItem row, so the remove button
        // found next is that notification's own.
        while (row !is com.norretra.next.presentation.notifications.recycler.NotificationsItem) row = row.parent as android.view.View
        row.findViewById<android.view.View>(R.id.removeNotificationBtn).performClick()
        // Requiring both keeps the test from passing on a screen-only removal.
        waitUntil("the notification gone") { notifications.none { it.title == "Balance topped up" } && !list.requireView().texts().contains("Balance topped up") }

        tapText(activity.getString(R.string.open_link))
        waitForScreen<com.norretra.next.presentation.settings.mail.MailFragment>()
    }
}
