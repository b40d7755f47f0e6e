/*
 * Shows a dashboard row with a title and left, center and right cost texts, each setter writing
 * into a child TextView found by id, so the matching layout must be inflated into this view first.
 */
package com.norretra.next.presentation.dashboard.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R

class TripleDashItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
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

    fun setCenter(text: CharSequence) {
        (findViewById<TextView>(R.id.centerCost)).text = text
    }

    /**
     * A null listener does nothing here: any earlier listener, clickable state and title arrow
     * stay as they were, and only a non-null one replaces the listener and adds the arrow.
     */
    fun clickListener(onClickListener: (() -> Unit)?) {
        onClickListener?.let {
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
