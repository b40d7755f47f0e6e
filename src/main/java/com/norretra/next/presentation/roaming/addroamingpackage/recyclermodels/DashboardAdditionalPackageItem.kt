/*
 * Row view that Epoxy binds through its annotated setters, writing cost and amount into child
 * TextViews found by id on each call and putting an optional click callback on the whole row.
 */
package com.norretra.next.presentation.roaming.addroamingpackage.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.norretra.next.R
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp

class DashboardAdditionalPackageItem @JvmOverloads constructor(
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

    @CallbackProp
    fun clickListener(onClickListener: (() -> Unit)?) {
        // A null callback clears the listener, so a reused view keeps no action from an earlier
        // model; a non-null one is wrapped and the clicked View is ignored.
        onClickListener?.let { setOnClickListener { _ -> it() } } ?: setOnClickListener(null)
    }
}
