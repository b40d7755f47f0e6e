/*
 * A row layout with a title text and a monthly switch. Callers set the title and the switch state,
 * and may register a callback that gets the switch's checked state after each tap. Each method
 * looks up its child view by id on every call, so those children must already be in the layout.
 */
package com.norretra.next.presentation.payment.autopayment.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R

class AutoPaymentHeaderItem :ConstraintLayout{
    /**
     * Passing null keeps any listener set earlier. The lambda reads isChecked at click time, after
     * the switch has already toggled.
     */
    fun clickListener(onClickListener: ((Boolean) -> Unit)?) {
        if (onClickListener != null) {
            findViewById<SwitchCompat>(R.id.switchMonthly).setOnClickListener {
                onClickListener.invoke(findViewById<SwitchCompat>(R.id.switchMonthly).isChecked)
            }
        }
    }

    fun setTitle(text:CharSequence){
        findViewById<TextView>(R.id.monthlyTitle).text = text
    }

    fun setPaymentEnabled(checked:Boolean){
        // Setting the state from code does not invoke the click listener.
        findViewById<SwitchCompat>(R.id.switchMonthly).setChecked(checked)
    }
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

}
