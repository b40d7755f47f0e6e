/*
 * Fills a balance row's text views, which each call looks up by id, so the layout must already be
 * inflated into this view. setMessage also keeps the ruble sign on the same line as its amount.
 * setGradient only recolors the balance text.
 */
package com.norretra.next.presentation.dashboard.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.norretra.next.framework.color

class BalanceItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    fun setBalance(text: CharSequence) {
        val tv = findViewById<TextView>(R.id.balance)
        tv.text = text
    }

    fun setMessage(text: CharSequence) {
        val tv = findViewById<TextView>(R.id.messageCenter)
        tv.text = text.toString().replaceSpaceWithNoBreakingSpaceBeforeCurrency()
    }

    @JvmOverloads
    fun setGradient(gradientEnabled: Boolean = false) {
        // False, the default, leaves the current color as it is.
        if (gradientEnabled) {
            applyGradient(findViewById<TextView>(R.id.balance))
        }
    }

    private fun applyGradient(tv: TextView) {
        tv.setTextColor(color(context, R.color.accent))
    }
}
