/*
 * Package row view bound by Epoxy: cost, amount and days-left text go into child TextViews found
 * by id at each call, and a nullable callback sets or removes the row's click listener.
 */
package com.norretra.next.presentation.roaming.addroamingpackage.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.norretra.next.R
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp

class RoamingAdditionalPackage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    @ModelProp
    fun setCost(text: CharSequence) {
        findViewById<TextView>(R.id.cost).text = text
    }

    @ModelProp
    fun setAmount(text: CharSequence) {
        findViewById<TextView>(R.id.amount).text = text
    }

    @ModelProp
    fun setDaysLeft(text: CharSequence) {
        findViewById<TextView>(R.id.daysLeft).text = text
    }

    @CallbackProp
    fun clickListener(onClickListener: (() -> Unit)?) {
        // Passing null removes any earlier listener; a lambda is wrapped so the View argument is
        // dropped.
        if (onClickListener == null) setOnClickListener(null) else setOnClickListener { _ -> onClickListener() }
    }
}
