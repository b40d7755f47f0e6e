/*
 * Dashboard message row whose two props both target the messageTop view. One sets its text and the
 * other chooses its colour from the message type.
 */
package com.norretra.next.presentation.dashboard.recyclermodels

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.norretra.next.framework.color
import com.norretra.next.presentation.customViews.WrapHieghtTextView
import com.norretra.next.presentation.dashboard.MessageType
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class MessageItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @TextProp
    fun setText(text: CharSequence){
        val messageTop = findViewById<WrapHieghtTextView>(R.id.messageTop)
        messageTop.text = text
    }

    @ModelProp
    fun setType(type: MessageType){
        val messageTop = findViewById<WrapHieghtTextView>(R.id.messageTop)
        // Only ExpensiveType4 gets the accent colour, and every other MessageType gets
        // text_primary. Each colour id is resolved through the context.color helper.
        messageTop.setTextColor(context.color(if(type == MessageType.ExpensiveType4) R.color.accent else R.color.text_primary))

    }

}
