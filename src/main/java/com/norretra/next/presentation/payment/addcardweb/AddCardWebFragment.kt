/*
 * Shows a card-adding web page in a WebView inside a pull-to-refresh layout and links it with the
 * card scanner. The view model's urlRes gives the URL, and reloadUrl either loads it or shows an
 * error view when offline. Each redirect is decided by viewModel.onRedirect. After each page load,
 * a raw JavaScript resource is injected, plus a field-filling script when onScreenResult has
 * stored a scanned number. The page calls back through appInterface, and the scroll listener is
 * attached in onStart and removed in onStop.
 */
package com.norretra.next.presentation.payment.addcardweb

import android.annotation.TargetApi
import android.content.Context
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.webkit.WebViewClientCompat

import com.norretra.next.R
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.isNetworkAvailable
import com.norretra.next.framework.toPhone
import com.norretra.next.framework.visible
import com.norretra.next.presentation.CardResult
import com.norretra.next.presentation.ScanCardScreen
import com.norretra.next.presentation.base.BaseFragment

import java.io.BufferedReader
import java.io.InputStreamReader

import kotlinx.android.synthetic.main.addcard_web_fragment.*

import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResult
import me.aartikov.alligator.listeners.ScreenResultListener

import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots

/**
 * Scanner results reach this fragment through ScreenResultListener.onScreenResult.
 */
class AddCardWebFragment : BaseFragment<AddCardWebViewState, AddCardWebViewModel>(AddCardWebViewModel::class.java), ScreenResultListener {
    init {
        title = R.string.add_new_card_title
        icon = R.drawable.black_back
        onNavigationClick = {
            viewModel.navigate {
                goBack()
            }
        }
    }

    /**
     * An empty value means no card was scanned, so onPageFinished skips the fill script and
     * getResult returns an empty string.
     */
    var scanCardNumber = ""
    /**
     * One lazily created instance is needed so onStop removes the same object onStart added; NONE
     * skips locking, so it must only be touched on the main thread.
     */
    private val onScrollChangedListener:ViewTreeObserver.OnScrollChangedListener by lazy(LazyThreadSafetyMode.NONE) {
        object :ViewTreeObserver.OnScrollChangedListener{
            override fun onScrollChanged() {
                // Pull-to-refresh is only allowed while the page is scrolled to the top
                swipeLayout.isEnabled= webView.scrollY==0
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.addcard_web_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe {
           // Each successful URL loads it and rebinds pull-to-refresh, so a swipe reloads the
           // latest URL.
           urlRes.onSuccess {
               reloadUrl(it)
               swipeLayout.setOnRefreshListener {
                   reloadUrl(it)
               }
           }

        // When withNewCard is false, the replenish title replaces add_new_card_title.
        if (!withNewCard) toolbar.title = getString(R.string.replenish)
    }
        // JavaScript must be on for the injected functions script and the appInterface bridge to
        // run.
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.settings.domStorageEnabled = true
        webView.settings.userAgentString= "next_mobile_android"
        // Page scripts can reach WebAppInterface as window.appInterface.
        webView.addJavascriptInterface(WebAppInterface(), "appInterface")
        webView.webViewClient = object : WebViewClientCompat() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return overrideUrlLoading(view, url)
            }

            // On API 24 and up this request overload is called; both overloads share one decision
            // path.
            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                return overrideUrlLoading(view, url)
            }

            private fun overrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning true stops the WebView from loading the URL itself.
                return viewModel.onRedirect(url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                // The raw resource is re-read and injected on every finished page, including each
                // redirect target.
                val javascript =
                    readRawTextFile(requireActivity(), R.raw.functions)
                webView?.evaluateJavascript(javascript, null)
                if (scanCardNumber.isNotEmpty()) {
                    val cleanedCardNumber = scanCardNumber.toPhone()
                    // For example, a scanned 4111111111111111 is stored as "4111 1111 1111 1111",
                    // and toPhone is applied to that string for the second field.
                    val cardNumberScript = getCardNumberScript(cleanedCardNumber, scanCardNumber)
                    webView?.evaluateJavascript(cardNumberScript, null)
                }
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
            }
        }
    }


    /**
     * The refresh spinner is cleared in both branches, posted so it runs after the current layout
     * pass.
     */
    fun reloadUrl(it:String) {
        try {
            if (!requireActivity().isNetworkAvailable()) {
                webView.visible(false)
                errorMsg.visible(true)
            } else {
                webView.visible(true)
                errorMsg.visible(false)
                webView.loadUrl(it)
            }
            swipeLayout?.post {swipeLayout.isRefreshing = false }
        }catch (e:UnsupportedOperationException){
            e.printStackTrace()
        }

    }

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop so the listener never outlives the visible period.
        swipeLayout.viewTreeObserver.addOnScrollChangedListener(onScrollChangedListener)

    }
    override fun onStop() {
        super.onStop()
        swipeLayout.viewTreeObserver.removeOnScrollChangedListener(onScrollChangedListener)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the client stops page callbacks that would touch views after they are
        // destroyed.
        webView.webViewClient = null
    }

    /**
     * Only a CardResult from ScanCardScreen is used; every other result is ignored.
     */
    override fun onScreenResult(screenClass: Class<out Screen>?, result: ScreenResult?) {
        if (result != null) {
            if (screenClass == ScanCardScreen::class.java) {
                if (result is CardResult) {
                    val card = result.cardResult
                    val slots = PredefinedSlots.CARD_NUMBER_STANDARD

                    val formatter = MaskImpl(slots, true)
                    val cardNumber = card.cardNumber
                    // The mask groups the digits in card-number slots, and toString yields the
                    // spaced form.
                    formatter.insertFront(cardNumber)
                    scanCardNumber = formatter.toString()
                }
            }
        }
    }

    /**
     * Marks the number input as filled, puts the spaced number in #ccnumber and the second value
     * in #iPAN.
     */
    private fun getCardNumberScript(cleanedCardNumber: String, scanCardNumber: String): String {
        return "!function(){document.querySelector(\".card__number .input\").classList.add(\"input_has-value\"),document.querySelector(\"#ccnumber\").value=\"$scanCardNumber\",document.querySelector(\"#iPAN\").value=\"$cleanedCardNumber\"}();"
    }

    inner class WebAppInterface {

        @JavascriptInterface
        fun postMessage(message:String){
            // Bridge methods run on the WebView's JavaScript thread, not the main thread.
            viewModel.onMessagePosted(message)
        }

        @JavascriptInterface
        fun getResult():String{
                return scanCardNumber
        }
    }
}

/**
 * Each line gets a trailing '\n', so any non-empty resource comes back ending in a newline, and an
 * empty one gives "".
 */
inline fun readRawTextFile(ctx: Context, resId: Int): String {
    val inputStream = ctx.resources.openRawResource(resId)

    inputStream.apply {
        val reader = BufferedReader(InputStreamReader(this))
        var jsFile = StringBuilder()
        var line = reader.readLine()
        while (line != null) {
            jsFile.append(line).append('\n')
            line = reader.readLine()
        }
        return jsFile.toString()
    }
}
