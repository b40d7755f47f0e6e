package com.norretra.next.presentation.roaming.roamingtab.recyclermodels

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import kotlinx.android.synthetic.main.blue_button_item.view.*

@ModelView(defaultLayout = R.layout.blue_button_item)
class BlueButtonItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    // The label text is applied to the add view, which is also the click target.
    @TextProp
    fun setText(text: CharSequence) {
        add.text = text
    }

    @CallbackProp
    fun setClickListener(onClickListener: (() -> Unit)?) {
        // A null listener clears any listener set by an earlier bind on the recycled view;
        // a non-null one replaces it.
        onClickListener?.let {
            add.setOnClickListener { onClickListener() }
        } ?: add.setOnClickListener(null)
    }

}
