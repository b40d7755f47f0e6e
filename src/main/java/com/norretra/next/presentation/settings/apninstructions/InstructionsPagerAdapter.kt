/*
 * Shows instruction steps as ViewPager pages, one page per step. Each page inflates the step
 * layout, loads the step's image with rounded corners at a height of 280 dp, and uses the step
 * description as its title. The inflated view is the page's key object. instantiateItem adds it to
 * the container, destroyItem removes that same object, and isViewFromObject compares by equality.
 */
package com.norretra.next.presentation.settings.apninstructions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.norretra.next.R
import com.norretra.next.data.instructions.Step
import com.norretra.next.environment.ImageLoader
import com.norretra.next.framework.dpToPx
import com.norretra.next.presentation.customViews.RoundedCornersTransformation

class InstructionsPagerAdapter(private val stepList: List<Step>) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_instruction_step, null)
        val data = stepList[position]

        ImageLoader.loader.load("https://content.example${data.image}")
            .resize(0, context.dpToPx(280))
            .transform(RoundedCornersTransformation(context.dpToPx(10), 0))
            .into(view.findViewById<ImageView>(R.id.ivImage))
        view.findViewById<TextView>(R.id.tvTitle).text = data.description

        // The view has to be added and also returned, because the pager later hands this same
        // object back to destroyItem and isViewFromObject.
        container.addView(view)
        return view
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) =
        collection.removeView(view as View)

    override fun getCount(): Int = stepList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun getPageTitle(position: Int): String = ""
}
