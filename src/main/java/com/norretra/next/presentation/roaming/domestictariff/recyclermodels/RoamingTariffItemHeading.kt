/*
 * A ConstraintLayout row for a tariff section heading. Both methods act on the view itself and its
 * child views, so the layout must already hold a TextView with id serviceCategory before setTitle
 * is called.
 */
package com.norretra.next.presentation.roaming.domestictariff.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R

class RoamingTariffItemHeading @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun setTitle(text: CharSequence) {
        findViewById<TextView>(R.id.serviceCategory).text = text
    }

    /**
     * Only true changes the padding. Null and false return without touching it, so the view keeps
     * whatever padding it already had.
     */
    fun withPadding(applyPadding: Boolean?) {
        if (applyPadding == true) {
            val padding = resources.getDimensionPixelSize(R.dimen.roaming_header_bottom_padding)
            val topPadding = resources.getDimensionPixelSize(R.dimen.roaming_header_top_padding)
            // Left and right padding keep their current values, while top and bottom come from two
            // separate dimension resources.
            setPadding(paddingLeft, topPadding, paddingRight, padding)
        }
    }
}
