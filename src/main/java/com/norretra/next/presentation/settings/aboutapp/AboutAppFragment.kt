/*
 * Runs the About screen: it inflates a fixed layout, fills in the version text, and sends row
 * clicks either to the view model or to outside activities. Toolbar setup happens in init, before
 * any view exists, while click listeners are attached once the view is created. The rating helper
 * is a public Fragment extension outside the class, so any fragment can call it.
 */
package com.norretra.next.presentation.settings.aboutapp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.norretra.next.R
import com.norretra.next.framework.delegates.fragment.setIcon
import com.norretra.next.framework.delegates.fragment.setOnNavigationClick
import com.norretra.next.framework.delegates.fragment.setTitle
import com.norretra.next.presentation.OfferScreen
import com.norretra.next.presentation.base.BaseFragment

class AboutAppFragment : BaseFragment<AboutAppViewState, AboutAppViewModel>
(AboutAppViewModel::class.java) {
    init {
        setTitle(R.string.about_app)
        setIcon(R.drawable.black_back)
        // The lambda reads viewModel only when the icon is tapped, not while the fragment is being
        // built.
        setOnNavigationClick { viewModel.navigate { goBack() } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.about_app_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer lambda is empty, so state changes redraw nothing here.
        observe(fragment = this, observer = {})
        // Passes the activity's package name, so the store page is opened for this app.
        requireView().findViewById<ConstraintLayout>(R.id.rate).setOnClickListener { onRateClicked(requireActivity().packageName) }
        requireView().findViewById<TextView>(R.id.version).text =  getString(R.string.version,  "1.1.0")
        requireView().findViewById<ConstraintLayout>(R.id.offer).setOnClickListener { viewModel.goTo(OfferScreen()) }
        listOf(requireView().findViewById<TextView>(R.id.studioTitle), requireView().findViewById<ImageView>(R.id.studioLogo)).forEach { it.setOnClickListener { showUrl("https://www.studio.example/")  } }
    }

    private fun showUrl(url: String){
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }


}

/**
 * First tries the market: scheme. If no installed app handles it, the ActivityNotFoundException
 * triggers a fallback to an http store page, which is built from the fragment context's package
 * name.
 */
fun Fragment.onRateClicked(appPackage: String) {
    val uri: Uri = Uri.parse("market://details?id=$appPackage")
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
    // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with MULTIPLE_TASK
    // opens it as a separate task.
    goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
    try {
        startActivity(goToMarket)
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=${context!!.packageName}")))
    }
}
