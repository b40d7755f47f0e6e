/*
 * Binds an unlimited-package row with just a title and a remainder text, both found by id on each
 * call. clickListener adds a top-arrow drawable at the title's end and a tap handler. With null it
 * changes nothing, so an earlier handler and arrow stay in place.
 */
package com.norretra.next.presentation.dashboard.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R

class DashboardItemUnlimited @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun clickListener(onClickListener: (() -> Unit)?) {
        if(onClickListener != null) {
            findViewById<TextView>(R.id.title).setOnClickListener { onClickListener() }
            findViewById<TextView>(R.id.title).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                resources.getDrawable(R.drawable.arrow_gray_top),
                null
            )
        }
    }

    fun setLeft(text: CharSequence) {
        val tv = findViewById<TextView>(R.id.balanceTariff)
        tv.text = text
    }

    fun setTitle(text: CharSequence) {
        val tv = findViewById<TextView>(R.id.title)
        tv.text = text
    }
}
