/*
 * Shows a fixed web page in a WebView and hides the progress indicator once a page finishes
 * loading. Network links open inside the WebView. Any other link goes to an external app through
 * ACTION_VIEW, or a toast appears if no app can handle it. The back key steps through the WebView
 * history before the event is passed on. The settings, client and key listener are attached in
 * onViewCreated, and the client is removed in onDestroyView.
 */
package com.norretra.next.presentation.faq

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.norretra.next.R
import com.norretra.next.framework.BackPressHandler
import com.norretra.next.framework.BackPressHandlerImpl
import com.norretra.next.framework.delegates.fragment.setTitle
import com.norretra.next.framework.visible
import com.norretra.next.presentation.base.BaseFragment
import kotlinx.android.synthetic.main.offer_fragment.view.dashProgress
import kotlinx.android.synthetic.main.offer_fragment.view.webView

/**
 * Loaded once each time the view is created, in onViewCreated.
 */
private const val faqLink = "https://operator.example/faq-web-view"

/**
 * Back presses are delegated to BackPressHandlerImpl, while the WebView's own history is handled
 * by the key listener below.
 */
class FaqFragment : BaseFragment<FaqViewState, FaqViewModel>(
    FaqViewModel::class.java
), BackPressHandler by BackPressHandlerImpl() {

    init {
        setTitle(R.string.faq)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.offer_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These settings are applied before loadUrl so the first load uses them. Wide viewport
        // with overview mode fits the page to the screen width, and pinch zoom works without
        // on-screen buttons.
        requireView().webView.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            domStorageEnabled = true
            // This replaces the whole user agent string, so the server sees only this value.
            userAgentString = "next_mobile_android"
        }

        requireView().webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // This runs after every finished page, including later navigations inside the
                // WebView, so the indicator stays hidden.
                requireView().dashProgress.visible(false)
            }

            // Both overloads route to one helper, so the string-based and request-based callbacks
            // behave alike.
            override fun shouldOverrideUrlLoading(view: WebView, url: String) =
                overrideUrlLoading(view, url)

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                overrideUrlLoading(view, request.url.toString())

            // Network links stay in the WebView; anything else is handed to an external app.
            private fun overrideUrlLoading(view: WebView, url: String): Boolean {
                return when {
                    // Returning false lets the WebView load http and https links itself.
                    URLUtil.isNetworkUrl(url) -> false
                    else -> {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        // The activity is checked first, so startActivity is only called when some
                        // app can handle the link.
                        if (intent.resolveActivity(requireActivity().packageManager) != null) {
                            startActivity(intent)
                        } else Toast.makeText(
                            requireActivity(),
                            R.string.link_not_supported,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        // True tells the WebView to skip the load whether or not an app was found,
                        // for example for a mailto: link.
                        true
                    }
                }
            }
        }

        requireView().webView.loadUrl(faqLink)
        requireView().webView.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // This returns false when there is no history, so the back key reaches the
                // activity.
                if (keyCode == KeyEvent.KEYCODE_BACK && requireView().webView.canGoBack()) {
                    requireView().webView.goBack()
                    return true
                }
                return false
            }
        })

        observe(this) { }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the client stops page callbacks from reaching this fragment after its view is
        // destroyed.
        requireView().webView.webViewClient = null
    }

}
