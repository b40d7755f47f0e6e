/*
 * A two-column tariff row. Each setter looks up its TextView by id on every call, so the inflated
 * layout must contain inZoneTv and inZonePricePerValue.
 */
package com.norretra.next.presentation.roaming.domestictariff.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R

class RoamingTariffItemParam @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun setLeft(text: CharSequence) {
        findViewById<TextView>(R.id.inZoneTv).text = text
    }

    /**
     * This fills the price column, and setLeft fills the label column beside it.
     */
    fun setRight(text: CharSequence) {
        findViewById<TextView>(R.id.inZonePricePerValue).text = text
    }
}
