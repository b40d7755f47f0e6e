/*
 * Epoxy list row with two props, title and price; each writes its text into the matching child
 * TextView.
 */
package com.norretra.next.presentation.dashboard.tariffcalls.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.airbnb.epoxy.ModelProp

class TariffTerms @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  @ModelProp
  fun setTitle(text: CharSequence) {
    findViewById<TextView>(R.id.title).text = text
  }

  @ModelProp
  fun setPrice(text: CharSequence) {
    // Same lookup as for title, so the price TextView must already be in this view.
    findViewById<TextView>(R.id.price).text = text
  }
}
