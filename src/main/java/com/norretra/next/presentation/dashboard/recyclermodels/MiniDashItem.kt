/*
 * Shows a dashboard row whose setters write text into child TextViews found by id, so a layout
 * holding title, leftCost and rightCost must already be inflated into this view before any setter
 * is called.
 */
package com.norretra.next.presentation.dashboard.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R

class MiniDashItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
        ConstraintLayout(context, attrs, defStyleAttr) {

    fun setTitle(text: CharSequence) {
        (findViewById<TextView>(R.id.title)).text = text
    }

    fun setLeft(text: CharSequence) {
        (findViewById<TextView>(R.id.leftCost)).text = text
    }

    fun setRight(text: CharSequence) {
        (findViewById<TextView>(R.id.rightCost)).text = text
    }

    /**
     * A null listener removes any earlier listener and arrow. Only a non-null one
     * makes the row clickable and puts the arrow after the title.
     */
    fun clickListener(onClickListener: (() -> Unit)?) {
        // Clearing isClickable is needed because setting a listener had made the row clickable,
        // and setOnClickListener(null) alone leaves it so.
        if (onClickListener == null) {
            setOnClickListener(null)
            isClickable = false
            (findViewById<TextView>(R.id.title)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        onClickListener?.let {
            // Each call installs a fresh lambda that replaces any earlier listener, and setting it
            // makes the row clickable again.
            setOnClickListener {
                onClickListener.invoke()
            }
            (findViewById<TextView>(R.id.title)).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    resources.getDrawable(R.drawable.gray_arrow_right),
                    null
            )
        }
    }
}
