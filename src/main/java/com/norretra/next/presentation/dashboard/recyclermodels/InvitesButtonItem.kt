/*
 * Dashboard row with a description and a button label, where taps on the whole row, not just the
 * button, reach the callback.
 */
package com.norretra.next.presentation.dashboard.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class InvitesButtonItem @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @CallbackProp
    fun clickListener(onClickListener: (() -> Unit)?) {
        // A null callback, which Epoxy also passes on unbind, sets nothing, so any earlier
        // listener stays attached to the row.
        if(onClickListener != null){
            setOnClickListener { onClickListener() }
        }
    }

    /**
     * This is a ModelProp rather than a TextProp, so callers pass text directly rather than a
     * string resource.
     */
    @ModelProp
    fun setDesc(text: CharSequence){
        findViewById<TextView>(R.id.simpleText).text = text
    }

    @ModelProp
    fun setButtonText(text: CharSequence){
        findViewById<TextView>(R.id.add).text = text
    }

}
