/*
 * Epoxy row that shows a title, a text in balanceTariff and a progress bar whose drawable is
 * picked from the bound progress. Clicks on the title go to an optional callback.
 */
package com.norretra.next.presentation.roaming.roamingtab.recyclermodels

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import kotlinx.android.synthetic.main.roaming_item_measure.view.*

@ModelView(defaultLayout = R.layout.roaming_item_measure)
class RoamingItemMeasure @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    @TextProp
    fun setLeft(text: CharSequence) {
        // A trailing ">" is dropped, so "2 GB>" shows as "2 GB". Only that one trailing character
        // is removed.
        balanceTariff.text = text.removeSuffix(">")
    }

    @TextProp
    fun setTitle(text: CharSequence) {
        title.text = text
    }

    // Red bar for low progress (0..25), green otherwise
    @AfterPropsSet
    fun setup() {
        // This runs after setProgress, so it reads the new value: progress 25 gets redgradient and
        // 26 gets greengradient.
        progressBar.progressDrawable = if(progressBar.progress in 0..25) context.getDrawable(R.drawable.redgradient) else context.getDrawable(R.drawable.greengradient)
    }

    @ModelProp
    fun setProgress(prog: Int) {
        progressBar.progress = prog
    }

    @CallbackProp
    fun clickListener(onClickListener: (() -> Unit)?) {
        // Only the title is clickable; a null listener clears the earlier one.
        onClickListener?.let {
            title.setOnClickListener { onClickListener() }
        } ?: title.setOnClickListener(null)
    }
}
