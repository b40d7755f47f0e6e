/*
 * Custom row view for a phone number with a title and a description, plus a String helper that
 * formats a phone number through a mask. The row looks up its child views by ID on each setter
 * call, so it needs a layout that contains titleTv and descTv.
 */
package com.norretra.next.presentation.settings.attachednumbers.recycler

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.norretra.next.framework.visible
import com.norretra.next.presentation.dashboard.numberpicker.NumberOptionsAdapter
import ru.tinkoff.decoro.MaskImpl

class AdditionalNumbersItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun setTitle(text: CharSequence) {
        // The title is always passed through the phone mask, so a raw number string is shown in
        // formatted form.
        findViewById<TextView>(R.id.titleTv).text = text.toString().toFormattedPhone()
    }

    fun setDescription(text: CharSequence) {
        findViewById<TextView>(R.id.descTv).text = text
        // The description text is set first, and then whether it is non-empty is passed to
        // visible.
        findViewById<TextView>(R.id.descTv).visible(!text.isEmpty())
    }

    fun setOnClick(onClick: (() -> Unit)?) {
        // The listener is installed even when onClick is null, in which case a click does nothing.
        setOnClickListener { onClick?.invoke() }
    }

}

/**
 * Inserts the string at the front of a MaskImpl built from
 * NumberOptionsAdapter.PHONE_NUMBER_FORMAT, then returns the mask's text.
 */
fun String.toFormattedPhone() = MaskImpl(NumberOptionsAdapter.PHONE_NUMBER_FORMAT, true).apply { insertFront(this@toFormattedPhone) }.toString()
