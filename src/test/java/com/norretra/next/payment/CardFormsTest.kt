/*
 * Covers the forms around payment cards. The web add-card page asks for the card scanner, with the
 * camera either granted or refused. The native card form checks the number, and the company
 * payment screen shows an amount. askToScan reaches the scanner the way the page itself does: it
 * calls the JavaScript bridge registered on the WebView with the message "scan". Each test starts
 * from a signed-in dashboard, reached through openPaymentCards or directly.
 */
package com.norretra.next.payment

import android.Manifest
import android.content.pm.PackageManager
import com.tbruyelle.rxpermissions2.RxPermissions
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.norretra.next.R
import com.norretra.next.presentation.AddCardScreen
import com.norretra.next.presentation.PaymentCompanyScreen
import com.norretra.next.presentation.dashboard.DashboardFragment
import com.norretra.next.presentation.payment.addcard.AddCardFragment
import com.norretra.next.presentation.payment.addcardweb.AddCardWebFragment
import com.norretra.next.presentation.payment.paymentcompany.PaymentCompanyFragment
import com.norretra.next.presentation.payment.scancard.ScanCardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class CardFormsTest : PaymentTest() {

    /** Opens the web form and lets its page ask for the scanner, as the page's "Scan card" button does. */
    private fun askToScan() {
        val cards = openPaymentCards()
        addCardOnly(cards)
        val page = waitForScreen<AddCardWebFragment>().find<WebView>(R.id.webView)
        // Robolectric's WebView shadow returns the object registered under "appInterface", cast to
        // the fragment's bridge class.
        val bridge = shadowOf(page).getJavascriptInterface("appInterface") as AddCardWebFragment.WebAppInterface
        bridge.postMessage("scan")
    }

    @Test
    fun theScanScreenAsksForTheCameraAndOpensTheScanner() {
        // With the camera already granted, no request is shown and the scan screen can go straight
        // to its preview.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        askToScan()
        val scan = waitForScreen<ScanCardFragment>()
        // The wait ends once the camera container holds two child views.
        waitUntil("the camera preview") { scan.find<FrameLayout>(R.id.cameraContainer).childCount == 2 }
    }

    @Test
    fun refusingTheCameraLeavesTheScanScreenWithItsMessage() {
        askToScan()
        waitForScreen<ScanCardFragment>()
        // Waiting for the recorded request makes sure the RxPermissions fragment is attached
        // before its callback is invoked below.
        waitUntil("the camera asked for") {
            shadowOf(activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.CAMERA) == true
        }
        (activity.supportFragmentManager.findFragmentByTag("com.tbruyelle.rxpermissions2.RxPermissions") as RxPermissions.PermissionsFragment)
            .onRequestPermissionsResult(42, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        // After the denial is delivered through the RxPermissions fragment's callback, the scan
        // screen closes back to the web form and leaves the permission toast.
        waitForScreen<AddCardWebFragment>()
        assertEquals(activity.getString(R.string.scan_card_error_permission), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theNativeCardFormRefusesABadNumberAndAcceptsAGoodOne() {
        signIn()
        start()
        waitForScreen<DashboardFragment>()
        // The native form is opened through the app's navigator rather than by tapping through
        // screens.
        openThroughNavigator(AddCardScreen())
        val form = waitForScreen<AddCardFragment>()
        form.find<EditText>(R.id.cardHolderName).setText("IVAN PETROV")
        form.find<EditText>(R.id.cardExpiresDate).setText("1230")
        form.find<EditText>(R.id.cardCvv).setText("123")
        // An eight-digit partial number is expected to bring up the wrong-number toast, with the
        // other fields already valid.
        form.find<EditText>(R.id.cardNumberInput).setText("4111 1111")
        val wrong = activity.getString(R.string.wrong_card_number_error)
        waitUntil("the number refused") { ShadowToast.getTextOfLatestToast() == wrong }

        // The full sixteen-digit number is accepted: the added toast appears and the app returns
        // to the dashboard.
        form.find<EditText>(R.id.cardNumberInput).setText("4111 1111 1111 1111")
        val added = activity.getString(R.string.card_added_success)
        waitUntil("the card accepted") { ShadowToast.getTextOfLatestToast() == added }
        waitForScreen<DashboardFragment>()
    }

    @Test
    fun theCompanyPaymentScreenShowsItsAmount() {
        signIn()
        start()
        waitForScreen<DashboardFragment>()
        openThroughNavigator(PaymentCompanyScreen())
        val company = waitForScreen<PaymentCompanyFragment>()
        val price = company.find<TextView>(R.id.paymentPrice)
        waitUntil("the amount") { price.text.isNotEmpty() }
        // Spaces are stripped because the shown amount may be grouped, as the message below with
        // "2 000 ₽" is.
        assertEquals("$2000", price.text.toString().replace(" ", ""))
        val message = company.find<TextView>(R.id.paymentMessage).text.toString()
        assertTrue(message, message.endsWith("2 000 ₽"))
    }
}
