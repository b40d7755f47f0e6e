/*
 * The user's own image message: the same caption, URL image and tap callback on its own view ids,
 * plus a delivery icon to the right of the caption set by setIsSent.
 */
package com.norretra.next.presentation.chat.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.norretra.next.framework.loadExternalImage

class MessageImageUserAttachment @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyle: Int = 0) : ConstraintLayout(context,attrs,defStyle) {

    fun setTitle(text : CharSequence) {
        findViewById<TextView>(R.id.titleImgUser).text=text
    }

    fun setImageAttachment(url: String?) {
        if (url != null) {
            findViewById<ImageView>(R.id.imgAttachmentUser).loadExternalImage(url)
        }
    }

    /**
     * False picks ic_message_delivered and true picks ic_message_sent, set as the caption's right
     * compound drawable at its intrinsic size.
     */
    fun setIsSent(isNotSent : Boolean) {
        findViewById<TextView>(R.id.titleImgUser).setCompoundDrawablesWithIntrinsicBounds(null, null,
            resources.getDrawable(if (!isNotSent) R.drawable.ic_message_delivered else R.drawable.ic_message_sent), null)

    }
    /**
     * Only taps on imgAttachmentUser reach the callback; null makes them do nothing.
     */
    fun setOnClick(onClick: (() -> Unit)?)  {
        findViewById<ImageView>(R.id.imgAttachmentUser).setOnClickListener { onClick?.invoke() }
    }
}
