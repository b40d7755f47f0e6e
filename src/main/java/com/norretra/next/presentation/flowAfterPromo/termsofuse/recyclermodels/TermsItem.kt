/*
 * A ConstraintLayout subclass that shows a term title in its child TextView.
 */
package com.norretra.next.presentation.flowAfterPromo.termsofuse.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.norretra.next.R

class TermsItem @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    fun setTitle(text: CharSequence) {
        // The lookup runs on every call, so termTitle must already be inflated into this layout.
        val textView = findViewById<TextView>(R.id.termTitle)
        textView.text = text
    }
}
