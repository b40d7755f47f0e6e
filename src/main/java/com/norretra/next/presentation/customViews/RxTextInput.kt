package com.norretra.next.presentation.customViews

import android.content.Context
import android.util.AttributeSet

/**
 * A text field inside a TextInputLayout whose changes can be watched as a Flowable.
 */
class RxTextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.editTextStyle
) : RxEditText(context, attrs, defStyleAttr)
