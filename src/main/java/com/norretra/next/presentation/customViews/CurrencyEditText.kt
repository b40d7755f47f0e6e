/*
 * An EditText that keeps a prefix or postfix label around a number and groups the digits in
 * thousands with spaces as the user types. The view is its own TextWatcher. changePrefix or
 * gaining focus attaches it, and losing focus detaches it. afterTextChanged strips the labels,
 * reformats the digits and writes them back with the listener removed. onSelectionChanged keeps
 * the cursor just ahead of the postfix, but only once changePrefix has set initialized.
 */
package com.norretra.next.presentation.customViews

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.norretra.next.R
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import unnamed.log

class CurrencyEditText
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatEditText(context, attrs, defStyleAttr), TextWatcher {
    var ignore = false
    // Last digit string that was formatted. afterTextChanged compares against it to skip unchanged
    // values, and onSelectionChanged uses its length as a cursor threshold.
    var previousCleanString: String? = null
    // Set once onSelectionChanged has corrected the cursor. Focus gain and each edit reset it, so
    // the next selection event is clamped again.
    var selectionChanged = false

    var prefix: String = ""
    var postfix: String = ""

    // Only changePrefix sets this. Until then onSelectionChanged leaves the selection as the
    // platform sets it.
    var initialized: Boolean = false


    init {
        // Each label defaults to an empty string when its XML attribute is unset. The typed array
        // is recycled even if reading throws.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CurrencyEditText)
        try {
            prefix = typedArray.getString(R.styleable.CurrencyEditText_prefix) ?: ""
            postfix = typedArray.getString(R.styleable.CurrencyEditText_postfix) ?: ""
        } finally {
            typedArray.recycle()
        }
    }

    fun changePrefix(prefix: String = "", postfix: String = "") {
        this.prefix = prefix
        this.postfix = postfix

        // addTextChangedListener keeps duplicates, so removing first leaves the view registered
        // only once.
        removeTextChangedListener(this)
        addTextChangedListener(this)

        setFocusable(true)
        this.initialized = true
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)

        // On focus gain this runs before the listener is attached, so a label written into an
        // empty field is not reformatted.
        handleCaseCurrencyEmpty()

        if (focused) {
            addTextChangedListener(this)
            selectionChanged = false
            // Example: with 9 characters and a one-character postfix, the cursor goes to index 7.
            setSelection(lastValidPosition())
        } else {
            removeTextChangedListener(this)
        }
    }

    // Text length minus postfix length minus one.
    private fun lastValidPosition(): Int {
        return (text?.length ?: 0) - postfix.length - 1
    }

    // Computes the same value as lastValidPosition.
    private fun nextValidPosition(): Int {
        return (text?.length ?: 0) - postfix.length - 1
    }

    // Clamps the selection between the valid positions
    private fun fixSelection(selection: Int): Int {
        var handledSelection = selection
        // Both bounds are equal, so every selection becomes that bound. With bounds of 7, both 2
        // and 9 become 7.
        if (handledSelection > lastValidPosition()) {
            handledSelection = lastValidPosition()
        } else if (handledSelection < nextValidPosition()) {
            handledSelection = nextValidPosition()
        }
        return handledSelection
    }


    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        if (initialized

        ) {
            // This branch handles the first selection event after focus or an edit. Both ends go
            // to the valid index and are then held within 0..length, and the flag sends later
            // events to the branch below.
            if (!selectionChanged) {
                var start = fixSelection(selStart)
                var end = fixSelection(selEnd)

                if (start > (text?.length ?: 0)) {
                    start = text?.length ?: 0
                }
                if (start < 0) {
                    start = 0
                }

                if (end > (text?.length ?: 0)) {
                    end = text?.length ?: 0
                }
                if (end < 0) {
                    end = 0
                }

                setSelection(start, end)
                selectionChanged = true
            } else if (selStart > (previousCleanString?.length?.minus(1) ?: 0) ) {
                val start = fixSelection(selStart)
                val end = fixSelection(selEnd)
                if (start >= 0 && end < (text?.length ?: 0)) {
                    setSelection(start, end)
                }
            }
        }
    }

    private fun handleCaseCurrencyEmpty() {
        // An empty field gets the prefix, or the postfix when there is no prefix.
        if (text.toString().length == 0) setText( if(prefix.isEmpty()) postfix else prefix )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        val str = editable.toString()

        log(this, "$str ${str.length} and ${prefix.length}")
        // Deleting into the label restores the bare prefix with the cursor after it.
        if (str.trim().length < prefix.length) {
            setText(prefix)
            setSelection(prefix.length)
            return
        }
        if (str.trim().length < postfix.length) {
            setText(postfix)
            setSelection(text?.length ?: 0 - postfix.length - 1)
            return
        }
        // Text equal to a label has no digits to format.
        if (str == prefix) {
            return
        }
        if (str == postfix) {
            return
        }

        // Lets the next selection event clamp the cursor again.
        selectionChanged = false

        // fix selection
        if (selectionStart < prefix.length + 1) {
            setSelection(prefix.length)
        }

        // Example: with prefix "$", "$ 12 345" becomes " 12 345", then "12345" once spaces are
        // removed.
        val cleanString: String = str.replace(prefix, "").replace(postfix, "")
        val str1 = cleanString.replace("[ ]".toRegex(), "")

        // Skips reformatting when the digits are unchanged, which also stops repeated passes on
        // the same value. Empty or non-numeric input is skipped because BigDecimal rejects it.
        if(str1 != previousCleanString && str1.toBigDecimalOrNull() != null) {

            previousCleanString = str1

            val formattedString = formatInteger(str1)

            // Without this, setText would call afterTextChanged again for the formatted text.
            removeTextChangedListener(this) // Remove listener
            setText(formattedString)

            addTextChangedListener(this) // Add back the listener
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
    }

    private fun formatInteger(str: String): String {
        // This parse cannot fail, because afterTextChanged checked toBigDecimalOrNull first.
        val parsed = BigDecimal(str)
        val symbols = DecimalFormatSymbols(Locale.US)
        symbols.groupingSeparator = ' '

        // Example: prefix "$", no postfix and 12345 give the pattern "$ #,### " and the output "$
        // 12 345 ". The pattern has no fraction digits, so decimals are rounded away.
        val formatter = DecimalFormat(prefix + " #,### " + postfix, symbols)
        return formatter.format(parsed)
    }
}
