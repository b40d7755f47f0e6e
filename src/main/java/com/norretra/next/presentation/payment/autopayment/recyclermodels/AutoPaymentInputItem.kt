/*
 * A form row with a title, a description, an amount input and a currency field. Callers fill in
 * the texts, cap the input length and may subscribe to edits. The textWatcher field holds the one
 * watcher this view added, so textChangeListener can detach it before attaching another.
 * setCurrentValue writes through the same EditText, so an attached watcher also receives that text
 * set from code.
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

class AutoPaymentInputItem : ConstraintLayout {
    /**
     * Null while no callback is registered. It is kept only so the watcher can be removed later.
     */
    private var textWatcher: TextWatcher? = null

    fun textChangeListener(onClickListener: ((String) -> Unit)?) {
        val editTextInput = findViewById<EditText>(R.id.editTextInput)
        // Removal happens before the null check, so passing null detaches the current callback
        // without adding a new one.
        textWatcher?.let { editTextInput?.removeTextChangedListener(it) }
        textWatcher = null
        if (onClickListener != null) {
            // Each call replaces the watcher added by the previous call, so only the latest
            // callback fires.
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The callback gets the whole current text, not only the changed range, and
                    // this also happens on setText from code.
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
        findViewById<TextView>(R.id.forSum).text = text
    }
    fun setDescription(text:CharSequence){
        findViewById<TextView>(R.id.description).text = text
    }

    @JvmOverloads
    fun setCurrency(currency:String? = ""){
        // A space is always put in front: "USD" is shown as " USD", and a null or empty currency
        // becomes " ". Through @JvmOverloads, Java callers may omit the argument, which gives " ".
        findViewById<EditText>(R.id.currencyEditText).setText( " ${currency ?: ""}")
    }
    fun setMaxLength(maxLength: Int){

        findViewById<EditText>(R.id.editTextInput).setMaxLength(maxLength)
    }
    fun setCurrentValue(currentValue: String){
        val editTextInput = findViewById<EditText>(R.id.editTextInput)
        editTextInput?.let {
             editTextInput.setText(currentValue)
        }
    }
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

}
