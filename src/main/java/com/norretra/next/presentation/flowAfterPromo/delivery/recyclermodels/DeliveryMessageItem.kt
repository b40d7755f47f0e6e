/*
 * A ConstraintLayout row that shows one line of message text, set through setTitle once the view's
 * child TextView exists.
 */
package com.norretra.next.presentation.flowAfterPromo.delivery.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.norretra.next.R

class DeliveryMessageItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun setTitle(text: CharSequence) {
        // The child is looked up again on every call, and the call throws if no TextView with this
        // id is present.
        findViewById<TextView>(R.id.message).text = text
    }
}
