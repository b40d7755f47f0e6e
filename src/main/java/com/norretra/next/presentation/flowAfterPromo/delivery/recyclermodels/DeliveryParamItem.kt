/*
 * A ConstraintLayout row with a title and a description in two child TextViews. Each has its own
 * setter, and the setters can be called in any order.
 */
package com.norretra.next.presentation.flowAfterPromo.delivery.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.norretra.next.R

class DeliveryParamItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun setTitle(text: CharSequence) {
        // Found by id on every call; a missing child makes the setter throw.
        findViewById<TextView>(R.id.title).text = text
    }

    fun setDescription(text: CharSequence) {
        findViewById<TextView>(R.id.description).text = text
    }
}
