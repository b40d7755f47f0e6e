/*
 * Shows a list of form fields as rows in a staggered grid, each row a text input whose width,
 * hint, input type, length limit, phone mask and focus behaviour come from its Input. Each Input
 * is changed in place while the user types or moves focus: the text goes to currentState, and
 * hasFocus, currentHint and needFocus are updated too. Because that state lives on the Input, it
 * survives rebinds and recycling. Edits reach the caller through the constructor callbacks.
 * Pressing Enter moves focus on by marking the next Input with needFocus and rebinding that row.
 */
package com.norretra.next.presentation.flowAfterPromo.sendapplication

import android.text.Editable
import android.text.TextWatcher
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norretra.next.R
import com.norretra.next.framework.disableMask
import com.norretra.next.framework.dpToPx
import com.norretra.next.framework.enableMask
import com.norretra.next.framework.setMaxLength
import com.norretra.next.presentation.common.getStringApp
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.math.abs

/**
 * Callbacks: clickListener fires on taps on read-only fields, keyboardListener fires when a field
 * reaches autoCloseKeyboardWhen characters or Enter is pressed on the last row, textChanged fires
 * for focused autocompletable edits with the row position, and changePhone fires when the phone
 * text is shorter than its limit.
 */
class InputAdapter(
    private val clickListener: (Input) -> Unit,
    private val keyboardListener: () -> Unit,
    private val textChanged: (Input, Int) -> Unit,
    val changePhone: () -> Unit
) :
    RecyclerView.Adapter<InputAdapter.InputViewHolder>() {
    var list: List<Input> = listOf()
        set(value) {
            field = value
            // Any change to the list rebinds every row. Each bind replaces the text watcher of
            // recycled views.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InputViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.promo_input_item, parent, false)
        // Each holder gets its own formatter, so adding or removing it in bind only touches that
        // holder's field.
        val phoneNumberFormattingTextWatcher = PhoneNumberFormattingTextWatcher()
        return InputViewHolder(view, phoneNumberFormattingTextWatcher)
    }

    override fun getItemCount(): Int = list.size
    override fun onBindViewHolder(holder: InputViewHolder, position: Int) {
        val input = list[position]
        holder.bind(input)
    }

    /**
     * The id is the position itself, so an item that moves to another position also gets another
     * id.
     */
    override fun getItemId(position: Int) =
        position.toLong()

    inner class InputViewHolder(
        itemView: View,
        private val phoneNumberFormattingTextWatcher: PhoneNumberFormattingTextWatcher
    ) : RecyclerView.ViewHolder(itemView) {
        // Holds the watcher added by the last bind, so the next bind can remove it before adding
        // one that captures the new Input. Without this, a recycled view would go on writing into
        // the Input it showed before.
        private var textWatcher: TextWatcher? = null

        fun bind(input: Input) {
            // needFocus is one-shot: it is cleared right after the focus request, so later rebinds
            // of the row do not pull focus back to it.
            if (input.needFocus) {
                itemView.requestFocus()
                input.needFocus = false
            }
            // The cast assumes a StaggeredGridLayoutManager. Small fields do not span the full
            // width and get a fixed 100dp, so several can sit side by side.
            val layoutParams = itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            layoutParams.isFullSpan = !input.isSmallField
            if (input.isSmallField) {
                itemView.findViewById<ConstraintLayout>(R.id.promoInputItem).layoutParams.width =
                    100f.dpToPx(itemView.resources.displayMetrics)
            } else {
                // A masked phone field wraps its content but is kept at least 224dp wide.
                if (input.isPhoneMaskEnabled) {
                    itemView.findViewById<TextInputLayout>(R.id.textInputLayout).layoutParams.width =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    itemView.findViewById<TextInputEditText>(R.id.editTextInput).layoutParams.width =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    itemView.findViewById<TextInputEditText>(R.id.editTextInput).minWidth =
                        224f.dpToPx(itemView.resources.displayMetrics)
                    itemView.findViewById<TextInputLayout>(R.id.textInputLayout).layoutParams.width =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    itemView.findViewById<TextInputLayout>(R.id.textInputLayout).layoutParams.width =
                        ViewGroup.LayoutParams.MATCH_PARENT
                    itemView.findViewById<TextInputEditText>(R.id.editTextInput).layoutParams.width =
                        ViewGroup.LayoutParams.MATCH_PARENT
                }
            }

            itemView.findViewById<TextInputLayout>(R.id.textInputLayout).hint =
                input.hint.getStringApp()
            itemView.findViewById<TextInputEditText>(R.id.editTextInput).inputType =
                input.inputType
            // For the phone field the length limit is autoCloseKeyboardWhen, the same count that
            // closes the keyboard.
            itemView.findViewById<TextInputEditText>(R.id.editTextInput).setMaxLength(
                if (input.name == "phone") input.autoCloseKeyboardWhen else input.maxLength
            )
            if (input.name == "phone") {
                // The phone mask is reset by disabling and then enabling it on every bind, and
                // other fields always have it off.
                itemView.findViewById<TextInputEditText>(R.id.editTextInput).disableMask()
                itemView.findViewById<TextInputEditText>(R.id.editTextInput).enableMask()
            } else {
                itemView.findViewById<TextInputEditText>(R.id.editTextInput).disableMask()
            }
            textWatcher?.let {
                itemView.findViewById<TextInputEditText>(R.id.editTextInput)
                    .removeTextChangedListener(it)
            }
            itemView.findViewById<TextInputEditText>(R.id.editTextInput)
                .addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {
                        // Capitalisation is applied only when the length differs from currentState
                        // by less than 2, that is, when one character is typed or deleted. For
                        // example, "jo" becoming "joh" is stored as "Joh", while a 10-character
                        // setText over an empty field is kept exactly as given.
                        val string = if (input.autoCompletable) {
                            if (abs(p0!!.length - input.currentState.length) < 2) {
                                val stringBuilder = StringBuilder()
                                // Splits on single spaces and capitalises each word. A space is
                                // re-added before every word after the first, so "john smith doe"
                                // becomes "John Smith Doe".
                                p0.toString().split(" ")
                                    .forEachIndexed { index, s ->
                                        if (index >= 1) stringBuilder.append(" ")
                                        stringBuilder.append(s.capitalize())
                                    }
                                stringBuilder.toString()
                            } else {
                                p0.toString()
                            }
                        } else {
                            p0.toString()
                        }
                        // Only focused edits update the Input. The bind code turns hasFocus off
                        // around its own setText, so programmatic text does not overwrite
                        // currentState or call textChanged.
                        if (input.hasFocus) {
                            input.currentState = string
                            if (input.autoCompletable) {
                                // The shown suggestion is cleared so the caller can work out a new
                                // one from textChanged, and an emptied field drops any pending
                                // hint.
                                itemView.findViewById<TextView>(R.id.hintTv).text = ""
                                textChanged(input, adapterPosition)
                                if (input.currentState.isEmpty())
                                    input.currentHint = ""
                            }
                        }

                        // A value of 0 turns this off. With 10, typing the tenth character calls
                        // keyboardListener. This check is not tied to focus, so setText during
                        // bind can also trigger it.
                        if (input.autoCloseKeyboardWhen > 0 && string.length == input.autoCloseKeyboardWhen) {
                            keyboardListener()
                        }
                    }

                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        // With autoCloseKeyboardWhen 10, any change that leaves the phone text at
                        // 9 characters or fewer calls changePhone.
                        if (input.name == "phone" && p0 != null && p0.length <= input.autoCloseKeyboardWhen - 1) {
                            changePhone()
                        }
                    }
                }.also { textWatcher = it })
            itemView.findViewById<TextInputEditText>(R.id.editTextInput)
                .setOnFocusChangeListener(object : View.OnFocusChangeListener {
                    // When an autocompletable field loses focus with a pending hint, the
                    // suggestion is accepted: "Jo" plus hint "hn" becomes "John" in both
                    // currentState and the field. hasFocus is already false by then, so the
                    // watcher run by setText does not overwrite the state.
                    override fun onFocusChange(p0: View?, p1: Boolean) {
                        input.hasFocus = p1
                        if (input.autoCompletable && !input.hasFocus && input.currentState.isNotEmpty() && input.currentHint.isNotEmpty()) {
                            input.currentState =
                                itemView.findViewById<TextInputEditText>(R.id.editTextInput).text.toString() + input.currentHint
                            input.currentHint = ""
                            itemView.findViewById<TextInputEditText>(R.id.editTextInput)
                                .setText(input.currentState)
                            itemView.findViewById<TextView>(R.id.hintTv).text = ""
                        }
                    }
                })
            // For a focused autocompletable row, hintTv shows the whole suggestion (currentState +
            // currentHint) behind the typed text. hasFocus is turned off during setText, for the
            // reason given in the watcher, and the caret is put at the end.
            if (input.hasFocus) {
                if (input.autoCompletable) {
                    val str = if (input.currentHint.isEmpty()) {
                        ""
                    } else {
                        input.currentState + input.currentHint
                    }
                    itemView.findViewById<TextView>(R.id.hintTv).text = str
                    input.hasFocus = false
                    itemView.findViewById<TextInputEditText>(R.id.editTextInput)
                        .setText(input.currentState)
                    itemView.findViewById<TextInputEditText>(R.id.editTextInput)
                        .setSelection(
                            input.currentState.length
                        )
                    input.hasFocus = true
                }
            } else {
                // Rows without focus just show the stored text. The watcher added above runs here
                // too, but it does not update state because hasFocus is false.
                itemView.findViewById<TextInputEditText>(R.id.editTextInput)
                    .setText(input.currentState)
            }

            // One formatter belongs to each holder, and it is removed before being added again so
            // it does not stack a second copy. It has to be removed for non-phone items, because
            // the holder may be reused for them.
            if (input.isPhoneMaskEnabled) {
                itemView.findViewById<TextInputEditText>(R.id.editTextInput)
                    .removeTextChangedListener(phoneNumberFormattingTextWatcher)
                itemView.findViewById<TextInputEditText>(R.id.editTextInput)
                    .addTextChangedListener(phoneNumberFormattingTextWatcher)
            } else {
                itemView.findViewById<TextInputEditText>(R.id.editTextInput)
                    .removeTextChangedListener(phoneNumberFormattingTextWatcher)
            }

            // A read-only field cannot take focus, so a tap reaches clickListener instead of
            // opening the keyboard.
            if (!input.isEditable) {
                itemView.findViewById<TextInputEditText>(R.id.editTextInput).isFocusable = false
                itemView.findViewById<TextInputEditText>(R.id.editTextInput)
                    .setOnClickListener {
                        clickListener(input)
                    }
            } else {
                itemView.findViewById<TextInputEditText>(R.id.editTextInput).isFocusable = true
                itemView.findViewById<TextInputEditText>(R.id.editTextInput).isFocusableInTouchMode =
                    true
                // On an editable field, a tap requests focus if the field does not already have
                // it.
                itemView.findViewById<TextInputEditText>(R.id.editTextInput).setOnClickListener {
                    if (!it.hasFocus()) {
                        it.requestFocus()
                    }
                }
                // Enter is always consumed. On the last row it calls keyboardListener. Otherwise
                // it marks the next Input with needFocus and rebinds that row, whose bind then
                // requests focus. Other keys are passed on.
                itemView.findViewById<TextInputEditText>(R.id.editTextInput)
                    .setOnKeyListener(View.OnKeyListener { v, keyCode, keyEvent ->
                        when (keyEvent.keyCode) {
                            KeyEvent.KEYCODE_ENTER -> {
                                if (list.getOrNull(adapterPosition + 1) == null) {
                                    keyboardListener()
                                    return@OnKeyListener true
                                }
                                list.getOrNull(adapterPosition + 1)?.needFocus = true
                                notifyItemChanged(adapterPosition + 1)
                                return@OnKeyListener true
                            }
                            else -> false
                        }
                    })

            }

            if (input.isError) {
                // A single space shows the layout's error state with no visible message.
                itemView.findViewById<TextInputLayout>(R.id.textInputLayout).error = " "
            } else {
                itemView.findViewById<TextInputLayout>(R.id.textInputLayout).error = null
            }
        }
    }
}
