/*
 * Epoxy list view whose one prop, title, writes the given text into its child TextView with id
 * message.
 */
package com.norretra.next.presentation.dashboard.tariffcalls.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.airbnb.epoxy.ModelProp

class BigMessageItem @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  @ModelProp
  fun setTitle(text: CharSequence) {
    // Looked up on each call, so the child must already exist in this view.
    findViewById<TextView>(R.id.message).text = text
  }

}
