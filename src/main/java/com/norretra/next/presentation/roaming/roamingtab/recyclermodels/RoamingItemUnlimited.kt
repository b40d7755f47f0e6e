/*
 * A constraint-layout row that lets callers set its title, left text, click handling and enabled
 * indicator. Each setter looks up its child view by id on every call, so the inflated layout must
 * contain titlePg, leftPackage and enabledIndicator.
 */
package com.norretra.next.presentation.roaming.roamingtab.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R

class RoamingItemUnlimited @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun clickListener(onClickListener: (() -> Unit)?) {
        // A null listener is ignored rather than cleared, so any listener set earlier on the title
        // stays attached.
        onClickListener?.let { findViewById<TextView>(R.id.titlePg).setOnClickListener { onClickListener.invoke() } }
    }

    fun setLeft(text: CharSequence) {
        // Only one trailing ">" is removed, so "5 GB>>" becomes "5 GB>".
        findViewById<TextView>(R.id.leftPackage).text = text.removeSuffix(">")
    }

    @JvmOverloads
    fun setIndicatorEnabled(isEnabled: Boolean = false) {
        if (isEnabled) {
            findViewById<ImageView>(R.id.enabledIndicator).setImageResource(R.drawable.indicator_per_mb_enabled)
        } else {
            // With no drawable, the indicator shows nothing.
            findViewById<ImageView>(R.id.enabledIndicator).setImageDrawable(null)
        }
    }

    fun setTitle(text: CharSequence) {
        findViewById<TextView>(R.id.titlePg).text = text
    }
}
