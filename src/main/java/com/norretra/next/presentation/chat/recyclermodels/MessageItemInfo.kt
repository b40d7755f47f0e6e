/*
 * Informational chat row with only text setters: title and message go to the titleInfo and
 * messageInfo TextViews, looked up by id on each call, and no click handling is offered.
 */
package com.norretra.next.presentation.chat.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R

class MessageItemInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun setTitle(text: CharSequence) {
        findViewById<TextView>(R.id.titleInfo).text = text
    }

    fun setMessage(text: CharSequence) {
        findViewById<TextView>(R.id.messageInfo).text = text
    }
}
