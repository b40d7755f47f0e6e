/*
 * Epoxy row view that shows one text in its simpleText child and passes taps on the whole row to
 * an optional callback.
 */
package com.norretra.next.presentation.payment.paymentcard.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DialogSelectorItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @TextProp
    fun setText(text: CharSequence) {
        // The text is shown exactly as given, with no prefix or formatting.
        findViewById<TextView>(R.id.simpleText).text = text
    }

    @CallbackProp
    fun clickListener(onClickListener: (() -> Unit)?) {
        // A null callback clears the previous listener, so none survives view recycling.
        if (onClickListener == null) setOnClickListener(null)
        // A non-null callback replaces any earlier listener. The lambda ignores the clicked view
        // it receives and only runs the callback.
        onClickListener?.let {
            setOnClickListener { _ ->
                it.invoke()
            }
        }
    }
}
