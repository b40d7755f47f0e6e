/*
 * An EpoxyRecyclerView that clears its adapter when detached from the window. Nothing here
 * restores it, so callers must set a controller again after reattaching.
 */
package com.norretra.next.presentation.customViews

import android.content.Context
import android.util.AttributeSet

import com.airbnb.epoxy.EpoxyRecyclerView

class NextEpoxyRecyclerNoController @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
)
    : EpoxyRecyclerView(context, attrs, defStyleAttr) {

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adapter = null
    }
}
