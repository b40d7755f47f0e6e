/*
 * A ConstraintLayout row that shows a code in its child with id code and forwards taps to a
 * caller's lambda.
 */
package com.norretra.next.presentation.promo.reyclerModels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R

class CodeItem(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    /**
     * The child is looked up on every call, so a TextView with id code must already be inside this
     * layout.
     */
    fun setCode(text: CharSequence) {
        val textView = findViewById<TextView>(R.id.code)
        textView.setText(text)
    }


    /**
     * A null argument is ignored, so any listener set earlier stays in place.
     */
    fun clickListener(onClickListener: (() -> Unit)?) {
        if (onClickListener != null) {
            setOnClickListener {onClickListener()}
        }
    }
}
