/*
 * Epoxy row view that shows a label in the add view, can widen that view's top and bottom margins,
 * and sends clicks on the whole row to a callback. Epoxy calls the annotated setters each time it
 * binds a model to the view.
 */
package com.norretra.next.presentation.roaming.roamingtab.recyclermodels

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import kotlinx.android.synthetic.main.button_item.view.*
import org.jetbrains.anko.dimen

@ModelView(defaultLayout = R.layout.button_item)
class ButtonItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    @TextProp
    fun setText(text: CharSequence) {
        add.text = text
    }

    @ModelProp
    fun setSmallDividers(isSmall: Boolean) {
        if(isSmall) {
            // Reassigning the params makes the view lay out again with default_padding above and
            // below and no side margins. The add view must sit directly in a ConstraintLayout, or
            // the cast throws.
            add.layoutParams = add.layoutParams  .apply {
                this as ConstraintLayout.LayoutParams
                setMargins(0, context.dimen(R.dimen.default_padding), 0, context.dimen(R.dimen.default_padding))
            }
        }
    }

    @CallbackProp
    fun setClickListener(onClickListener: (() -> Unit)?) {
        // The listener goes on the whole row, not on add; a null listener clears the previous one.
        if (onClickListener == null) {
            setOnClickListener(null)
        } else {
            setOnClickListener { onClickListener() }
        }
    }

}
