/*
 * Row view that shows remaining traffic as text and as a progress bar, along with days left. Each
 * setter looks up its child view by id on every call, so the inflated layout must contain those
 * ids.
 */
package com.norretra.next.presentation.dashboard.addpackage.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R

class DashboardAdditionalPackage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun setText(text: CharSequence) {
        findViewById<TextView>(R.id.trafficLeft).text = text
    }

    fun setProgress(prog: Int) {
        findViewById<ProgressBar>(R.id.trafficLeftProgress).progress = prog
        // Values 0 through 25 get the red gradient. Anything else, such as 26 or a negative value,
        // gets the green one.
        findViewById<ProgressBar>(R.id.trafficLeftProgress).progressDrawable = if (prog in 0..25) {
            context.getDrawable(R.drawable.redgradient)
        } else context.getDrawable(R.drawable.greengradient)
    }

    fun setDaysLeft(text: CharSequence) {
        findViewById<TextView>(R.id.daysLeft).text = text
    }
}
