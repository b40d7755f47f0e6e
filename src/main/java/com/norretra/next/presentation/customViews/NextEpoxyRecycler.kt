/*
 * An EpoxyRecyclerView that owns one NextEpoxyController. It drops its adapter when detached from
 * the window and sets the same controller back on reattach, so the stored build callback keeps
 * working across detach cycles.
 */
package com.norretra.next.presentation.customViews

import android.content.Context
import android.util.AttributeSet

import com.airbnb.epoxy.EpoxyRecyclerView

class NextEpoxyRecycler @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
)
    : EpoxyRecyclerView(context, attrs, defStyleAttr) {

    val epoxyController = NextEpoxyController()

    init {
        setController(epoxyController)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adapter = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (adapter == null) {
            setController(epoxyController)
        }
    }
}
