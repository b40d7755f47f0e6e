package com.norretra.next.presentation.customViews

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * An EditText whose text changes can be watched as a Flowable.
 */
open class RxEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Emits the current text at once, then every change; only the latest is kept for a slow
     * subscriber.
     */
    fun observeChanges(): Flowable<CharSequence> = Flowable.create({ emitter ->
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // A null Editable is sent as an empty string, because the stream cannot carry null.
            override fun afterTextChanged(s: Editable?) = emitter.onNext(s?.toString().orEmpty())
        }
        // This is sent before the watcher is added, so every subscriber starts from the current
        // text.
        emitter.onNext(text?.toString().orEmpty())
        addTextChangedListener(watcher)
        // Each subscription has its own watcher, which is removed when that subscription ends.
        emitter.setCancellable { removeTextChangedListener(watcher) }
    }, BackpressureStrategy.LATEST)
}
