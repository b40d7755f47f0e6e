/*
 * Supplies one RoamingTabFragment page per OperatorZone and builds each zone's custom tab header.
 * Assigning data refreshes the pager only when the new list differs from the old one. getItem and
 * getTabView index the same list, so positions must lie within the current data.
 */
package com.norretra.next.presentation.roaming

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.norretra.next.R
import com.norretra.next.presentation.roaming.roamingtab.RoamingTabFragment
import kotlin.properties.Delegates

class RoamingPagerAdapter(
        val context: Context,
        fm: FragmentManager
) : FragmentPagerAdapter(fm) {

    /**
     * Compared with equals, so assigning an equal list, as a repeated successful load may,
     * triggers no notifyDataSetChanged.
     */
    var data: List<OperatorZone> by Delegates.observable(emptyList()) { _, old, new ->
        if (old != new) notifyDataSetChanged()
    }

    override fun getItem(position: Int): RoamingTabFragment {
        return RoamingTabFragment.newInstance(data[position])
    }

    override fun getCount(): Int {
        return data.size
    }

    fun getTabView(position: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_tab_progress, null)
        val textTv = view.findViewById<TextView>(R.id.tabTitleTv)
        textTv.text = data[position].name
        val progress = data[position].leftPackageInPercents
        // Above 0 a bar is shown, red up to 25 and green above; for example 20 gives red and 60
        // gives green. At 0 or below, the bar is hidden and imageView is shown instead.
        if (progress > 0) {
            view.findViewById<ProgressBar>(R.id.tabProgress).progress = progress
            view.findViewById<ProgressBar>(R.id.tabProgress).progressDrawable =
                    if (progress in 0..25) context.getDrawable(R.drawable.redgradient)
                    else context.getDrawable(R.drawable.greengradient)
        } else {
            view.findViewById<ConstraintLayout>(R.id.progress_content).visibility = View.GONE
            view.findViewById<ImageView>(R.id.imageView).visibility = View.VISIBLE
        }
        return view
    }

}
