/*
 * Shows an incoming image message: a caption in titleImg, the image loaded from a URL into
 * imgAttachment, and an optional tap callback on that image only.
 */
package com.norretra.next.presentation.chat.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.norretra.next.framework.loadExternalImage

class MessageImageAttachment @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyle: Int = 0) : ConstraintLayout(context,attrs,defStyle) {

    fun setTitle(text : CharSequence) {
        findViewById<TextView>(R.id.titleImg).text=text
    }
    fun setImageAttachment(url : String?) {
        // A null URL skips loading, so the view keeps whatever image it already shows.
        if (url != null) {
            findViewById<ImageView>(R.id.imgAttachment).loadExternalImage(url)
        }
    }

    fun setOnClick(onClick: (() -> Unit)?)  {
        findViewById<ImageView>(R.id.imgAttachment).setOnClickListener { onClick?.invoke() }
    }
}
