// Stand-in for org.jetbrains.anko.sdk25.coroutines (not served): listener helpers; the handlers run on the calling
// (main) thread right away instead of in a coroutine.
package org.jetbrains.anko.sdk25.coroutines

import android.text.Editable
import android.text.TextWatcher
import android.widget.CompoundButton
import android.widget.TextView

fun CompoundButton.onCheckedChange(handler: (buttonView: CompoundButton?, isChecked: Boolean) -> Unit) {
    setOnCheckedChangeListener { buttonView, isChecked -> handler(buttonView, isChecked) }
}

fun TextView.textChangedListener(init: TextWatcherBuilder.() -> Unit) {
    addTextChangedListener(TextWatcherBuilder().apply(init))
}

class TextWatcherBuilder : TextWatcher {
    private var after: ((Editable?) -> Unit)? = null

    fun afterTextChanged(listener: (s: Editable?) -> Unit) { after = listener }

    /**
     * Anko also takes beforeTextChanged/onTextChanged handlers; here both do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) { after?.invoke(s) }
}
