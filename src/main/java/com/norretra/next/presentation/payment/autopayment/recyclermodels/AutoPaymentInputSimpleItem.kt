/*
 * A currency-free form row with a title, a description, a length-capped amount input and an
 * optional edit callback. The textWatcher field remembers the watcher this view attached, so a
 * later textChangeListener call detaches it first. setCurrentValue goes through the same EditText,
 * so an attached watcher also reports that value.
 */
package com.norretra.next.presentation.payment.autopayment.recyclermodels

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.norretra.next.framework.setMaxLength

class AutoPaymentInputSimpleItem : ConstraintLayout {
    private var textWatcher: TextWatcher? = null

    fun textChangeListener(onClickListener: ((String) -> Unit)?) {
        val editTextInput = findViewById<EditText>(R.id.editTextInputSim)
        // A null argument therefore clears the callback entirely.
        textWatcher?.let { editTextInput?.removeTextChangedListener(it) }
        textWatcher = null
        if (onClickListener != null) {
            // Only the most recently set watcher stays attached; the previous one is removed.
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each change passes the full text, so typing gives "1", "12", then "123", not
                    // the single digit added.
                    if (s!=null) {
                        onClickListener.invoke(s.toString())
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }.also { editTextInput?.addTextChangedListener(it) }
        }
    }

    fun setTitle(text:CharSequence){
        findViewById<TextView>(R.id.forSumSim).text = text
    }
    fun setDescription(text:CharSequence){
        findViewById<TextView>(R.id.descriptionSim).text = text
    }


    fun setMaxLength(maxLength: Int){

        findViewById<EditText>(R.id.editTextInputSim).setMaxLength(maxLength)
    }
    fun setCurrentValue(currentValue: String){
        val editTextInput = findViewById<EditText>(R.id.editTextInputSim)
        editTextInput?.let {
             editTextInput.setText(currentValue)
        }
    }
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

}
