/*
 * Row view for leftover traffic. It fills text, a progress bar and a days-left label, looking each
 * child up by id on every call. The days-left label uses a different id and view type than the
 * dashboard row does.
 */
package com.norretra.next.presentation.dashboard.addpackage.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.norretra.next.presentation.customViews.WrapHieghtTextView

class LeftAdditionalPackage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun setText(text: CharSequence) {
        findViewById<TextView>(R.id.trafficLeft).text = text
    }

    fun setProgress(prog: Int) {
        findViewById<ProgressBar>(R.id.trafficLeftProgress).progress = prog
        // Values 0 through 25 are drawn with the red gradient. Every other value, including 26 or
        // a negative number, is drawn with the green one.
        findViewById<ProgressBar>(R.id.trafficLeftProgress).progressDrawable = if (prog in 0..25) {
            context.getDrawable(R.drawable.redgradient)
        } else context.getDrawable(R.drawable.greengradient)
    }

    fun setDaysLeft(text: CharSequence) {
        // Needs a view with id daysLeftTv in the inflated layout.
        findViewById<WrapHieghtTextView>(R.id.daysLeftTv).text = text
    }
}
