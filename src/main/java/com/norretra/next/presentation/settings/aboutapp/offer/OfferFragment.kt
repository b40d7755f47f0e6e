/*
 * Shows a web page for the offer screen in a WebView and hides the fragment's progress bar once
 * that page finishes loading. The toolbar title, back icon and back action are registered in init,
 * before any view exists. The back action hands goBack to the view model's navigator. onCreateView
 * inflates the layout, and onViewCreated then finds the WebView in it, starts the page load and
 * attaches the client.
 */
package com.norretra.next.presentation.settings.aboutapp.offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.norretra.next.R
import com.norretra.next.framework.visible
import com.norretra.next.framework.delegates.fragment.setIcon
import com.norretra.next.framework.delegates.fragment.setOnNavigationClick
import com.norretra.next.framework.delegates.fragment.setTitle
import com.norretra.next.presentation.base.BaseFragment

class OfferFragment : BaseFragment<OfferViewState, OfferViewModel>(OfferViewModel::class.java) {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.offer_fragment, container, false)
	}

	/**
	 * Runs at construction, before onCreateView, so nothing here may look up views; the click
	 * lambda reads viewModel only when tapped.
	 */
	init {
		setTitle(R.string.offer)
		setIcon(R.drawable.black_back)
		setOnNavigationClick { viewModel.navigate { goBack() } }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// An UnsupportedOperationException from the WebView setup is printed and swallowed, so the
		// screen still opens without the page.
		try {
			// requireView() returns the layout inflated in onCreateView, because onViewCreated is
			// only called after it.
			requireView().findViewById<WebView>(R.id.webView).loadUrl("https://operator.example/offer/")
			requireView().findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
				override fun onPageFinished(view: WebView, url: String) {
					// Hide the fragment's progress bar once the page has loaded
					(this@OfferFragment.view?.findViewById<View>(ru.simtelecom.next.client.android.R.id.dashProgress) as? ProgressBar)?.visible(false)
				}
			}
		} catch (e: UnsupportedOperationException) {
			e.printStackTrace()
		}

		observe(this) {

		}
	}
}
