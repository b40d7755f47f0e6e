/*
 * A ConstraintLayout with no behaviour of its own; the overloaded constructors let it be inflated
 * from XML or created in code.
 */
package com.norretra.next.presentation.history

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class HistoryLoadingItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
}
