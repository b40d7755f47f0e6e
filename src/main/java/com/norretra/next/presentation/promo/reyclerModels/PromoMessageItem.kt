/*
 * A ConstraintLayout row showing a pluralised code count and a description, each in its own child
 * TextView.
 */
package com.norretra.next.presentation.promo.reyclerModels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R

class PromoMessageItem(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun setMessage(size: Int){
            val textView = findViewById<TextView>(R.id.promoCount)

            // size both picks the plural form and fills the format argument; for example, size 3
            // in an English locale selects the other form with 3 inserted.
            textView.text = resources.getQuantityString(R.plurals.codes, size, size)


    }


    fun setDescription(desc: CharSequence) {
        val textView = findViewById<TextView>(R.id.description)
        textView.setText(desc)
    }
}
