/*
 * Chat row whose setters look up the title and message TextViews by id on every call; taps reach
 * the callback only through the message text, not the rest of the row.
 */
package com.norretra.next.presentation.chat.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R

class MessageItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun setTitle(text: CharSequence) {
        findViewById<TextView>(R.id.title).text = text
    }

    fun setMessage(text: CharSequence) {
        findViewById<TextView>(R.id.message).text = text
    }

    fun setOnClick(onClick: (() -> Unit)?) {
        // A null callback still installs a listener, which then does nothing.
        findViewById<TextView>(R.id.message).setOnClickListener { onClick?.invoke() }
    }
}
