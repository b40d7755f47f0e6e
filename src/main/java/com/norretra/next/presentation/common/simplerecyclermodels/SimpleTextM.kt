/*
 * A recyclable list row that shows one line of text and, when given a click callback, becomes
 * clickable and shows a right arrow. Epoxy's generated model calls both setters on each bind, so a
 * reused row's look is rebuilt from these two props every time.
 */
package com.norretra.next.presentation.common.simplerecyclermodels

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.norretra.next.presentation.customViews.WrapHieghtTextView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp

/**
 * saveViewState makes Epoxy save and restore this view's state as rows are recycled. The default
 * layout supplies the simpleText child that both setters look up.
 */
@ModelView(
    saveViewState = true,
    defaultLayout = R.layout.simple_text_m
)
class SimpleTextM @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @TextProp
    fun setText(text: CharSequence) {
        findViewById<WrapHieghtTextView>(R.id.simpleText).text = text
    }

    /**
     * A null listener clears any earlier click handler and arrow from the recycled view.
     */
    @CallbackProp
    fun clickListener(onClickListener: (() -> Unit)?) {
        onClickListener?.let {
            setOnClickListener { onClickListener() }
            // The arrow goes in the end (right) compound-drawable slot, and the other three slots
            // are cleared.
            findViewById<WrapHieghtTextView>(R.id.simpleText).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                resources.getDrawable(R.drawable.gray_arrow_right),
                null
            )
        } ?: run {
            setOnClickListener(null)
            findViewById<WrapHieghtTextView>(R.id.simpleText).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }
}
