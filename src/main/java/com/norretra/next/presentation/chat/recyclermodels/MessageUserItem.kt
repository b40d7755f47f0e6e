/*
 * Chat row for the user's own messages, showing title, text and a delivery state; setIsSent
 * switches the retry button and the title's end icon together, and taps on the whole row and on
 * the retry button go to separate callbacks.
 */
package com.norretra.next.presentation.chat.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.norretra.next.framework.visible

class MessageUserItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun setTitle(text: CharSequence) {
        findViewById<TextView>(R.id.titleUser).text = text
    }

    fun setMessage(text: CharSequence) {
        findViewById<TextView>(R.id.messageUser).text = text
    }

    fun setIsSent(isNotSent: Boolean) {
        // The retry button is shown only for messages that were not sent
        with(findViewById<TextView>(R.id.retry)) {
            visible(isNotSent)
        }
        // The icon sits at the end of the title: false gives ic_message_delivered, true gives
        // ic_message_sent.
        findViewById<TextView>(R.id.titleUser).setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            resources.getDrawable(
                if (!isNotSent) R.drawable.ic_message_delivered else
                    R.drawable.ic_message_sent
            ),
            null
        )
    }

    fun setOnClick(onClick: (() -> Unit)?) {
        // Unlike the retry listener, this one covers the whole row.
        setOnClickListener {
            onClick?.invoke()
        }
    }

    fun setNotSentMessage(onClick: (() -> Unit)?) {
        findViewById<TextView>(R.id.retry).setOnClickListener { onClick?.invoke() }
    }
}
