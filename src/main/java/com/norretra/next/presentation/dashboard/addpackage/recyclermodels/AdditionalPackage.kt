/*
 * Custom ConstraintLayout row that writes a cost and an amount into two child text views, looking
 * each up by id on every call.
 */
package com.norretra.next.presentation.dashboard.addpackage.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R

class AdditionalPackage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun setCost(text: CharSequence) {
        findViewById<TextView>(R.id.cost).text = text
    }

    fun setAmount(text: CharSequence) {
        // Plus signs already in the text are stripped before one is prefixed, so "+5 GB" and "5
        // GB" both show as "+ 5 GB".
        findViewById<TextView>(R.id.amount).text = "+ " + text.toString().replace("+", "")
    }
}
