/*
 * Covers the support screens. These are the chat (its messages in the app's database, its attach
 * sheet and Back, a photo from the gallery), notifications marked read, the contacts' mail and
 * dial intents, the FAQ page and the promo codes. messages() reads the text and sent columns of
 * every stored chat message straight from the database held in the app's Toothpick scope. Each
 * test opens a screen from the drawer or the navigator. It then waits on the views, the database
 * or the server's state, and where an intent is expected it reads it from the activity's shadow.
 */
package com.norretra.next.support

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norretra.next.AppTest
import com.norretra.next.history.AreaTest
import com.norretra.next.NextApplication
import com.norretra.next.R
import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.framework.dpToPx
import com.norretra.next.history.tapText
import com.norretra.next.history.withText
import com.norretra.next.history.rowTexts
import com.norretra.next.presentation.ChatScreen
import com.norretra.next.presentation.chat.ChatFragment
import com.norretra.next.presentation.settings.aboutapp.AboutAppFragment
import com.norretra.next.presentation.contacts.ContactsFragment
import com.norretra.next.presentation.faq.FaqFragment
import com.norretra.next.presentation.notifications.NotificationsFragment
import com.norretra.next.presentation.promo.PromoFragment
import com.norretra.next.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

class SupportTest : AreaTest() {

    private fun messages(): List<Pair<String, Boolean>> {
        val db = Toothpick.openScope(NextApplication.appScope).getInstance(AppDatabase::class.java)
        // use closes the cursor. The sequence ends when moveToNext returns false, and a non-zero
        // sent column reads as true.
        db.query("SELECT text, sent FROM MessageEntity", null).use { c ->
            return generateSequence { if (c.moveToNext()) c.getString(0) to (c.getInt(1) != 0) else null }.toList()
        }
    }

    @Test
    fun aChatMessageSentShowsInTheListAndIsKeptAsSentAndAnEmptyOneIsNot() {
        signIn(); start()
        openFromDrawer(R.id.action_chat)
        val chat = waitForScreen<ChatFragment>()
        chat.find<EditText>(R.id.messageField).setText("Hello, support")
        chat.find<android.view.View>(R.id.sendButton).performClick()
        waitUntil("the message in the list") { chat.find<RecyclerView>(R.id.chatContainer).texts().contains("Hello, support") }
        waitUntil("the message kept as sent") { messages() == listOf("Hello, support" to true) }
        // After sending, the input field is emptied.
        assertEquals("", chat.find<EditText>(R.id.messageField).text.toString())

        // Spaces alone must not be stored: the database still holds the one sent message.
        chat.find<EditText>(R.id.messageField).setText("   ")
        chat.find<android.view.View>(R.id.sendButton).performClick()
        settle()
        assertEquals(listOf("Hello, support" to true), messages())
    }

    @Test
    fun backFoldsTheAttachSheetOfAChatComeBackTo() {
        start()
        activity.navigator.goForward(ChatScreen())
        val chat = waitForScreen<ChatFragment>()
        // The second entry of the chat's clickListener list is called directly and leads to the
        // about-app screen.
        chat.clickListener[1]()
        waitForScreen<AboutAppFragment>()
        activity.onBackPressed()
        // Back returns to the same chat instance, not a new one.
        assertSame(chat, waitForScreen<ChatFragment>())
        chat.find<android.view.View>(R.id.attachButton).performClick()
        settle()
        // With the attach sheet open, Back must fold the sheet and keep the chat on screen.
        activity.onBackPressed()
        settle()
        assertSame(chat, screen())
        assertNotEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(chat.find<android.view.View>(R.id.attach)).state)
    }

    @Test
    fun aPhotoPickedFromTheGalleryIsSentAndShowsAsAPicture() {
        signIn(); start()
        openFromDrawer(R.id.action_chat)
        val chat = waitForScreen<ChatFragment>()
        val photo = File(activity.getExternalFilesDir("Pictures"), "photo.png")
        // A 300 by 400 PNG is written with the JVM's ImageIO into the app's external Pictures
        // folder.
        ImageIO.write(BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "png", photo)
        chat.find<android.view.View>(R.id.attachButton).performClick()
        tapText(activity.getString(R.string.attach_gallery))
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        // The gallery request started by the tap gets a successful result whose data is a
        // FileProvider uri for the photo.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(activity, "ru.simtelecom.next.client.android.provider", photo)))
        waitUntil("the photo shown in its row") {
            chat.find<RecyclerView>(R.id.chatContainer).findViewById<ImageView>(R.id.imgAttachmentUser)
                ?.let { it.drawable != null && it.height > activity.dpToPx(24) } == true
        }
    }

    @Test
    fun theNotificationsListShowsTheServersNotificationsAndMarksThemRead() {
        signIn(); start()
        openFromDrawer(R.id.action_notifications)
        val list = waitForScreen<NotificationsFragment>()
        val notifications = server.state().subscriber(PHONE).notifications
        waitUntil("the notifications") { list.requireView().texts().containsAll(notifications.map { it.title }) }
        // At least one notification starts unread, so the final wait checks a real change.
        assertTrue(notifications.any { !it.isRead })

        val now = SystemClock.uptimeMillis()
        // A single touch-down at (10, 10) on the list must lead the server to mark every
        // notification read.
        list.find<RecyclerView>(R.id.recyclerMessages).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        waitUntil("the notifications marked read at the server") { notifications.all { it.isRead } }
    }

    @Test
    fun contactsOpenTheMailAndTheDialer() {
        signIn(); start()
        openFromDrawer(R.id.action_contacts)
        waitForScreen<ContactsFragment>()
        tapText(activity.getString(R.string.next_mail))
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, mail.action)
        // Mail goes through a chooser that wraps a SENDTO intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SENDTO, mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        tapText(activity.getString(R.string.next_phone))
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial uri's number part is the same text the contacts screen shows.
        assertEquals(activity.getString(R.string.next_phone), dial.data!!.schemeSpecificPart)
    }

    @Test
    fun theFaqLoadsItsPage() {
        signIn(); start()
        openFromDrawer(R.id.action_faq)
        val faq = waitForScreen<FaqFragment>()
        // The web view's shadow keeps the last url loaded, which must be the fixed FAQ address.
        assertEquals("https://operator.example/faq-web-view", shadowOf(faq.find<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun thePromoScreenShowsTheServersCodes() {
        signIn(); start()
        openFromDrawer(R.id.action_promocodes)
        val promo = waitForScreen<PromoFragment>()
        val codes = server.state().subscriber(PHONE).invites.map { it.code }
        // Every invite code the server holds must appear among the rows' texts.
        waitUntil("the codes") { rowTexts(promo.find(R.id.recyclerCodes)).containsAll(codes) }
    }
}
