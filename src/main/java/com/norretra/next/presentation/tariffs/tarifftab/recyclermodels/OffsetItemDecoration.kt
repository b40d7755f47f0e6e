package com.norretra.next.presentation.tariffs.tarifftab.recyclermodels

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the first and the last item of a horizontal list offset from the list's edges.
 */
class OffsetItemDecoration(private val offset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed or not yet bound has no adapter position, so it gets no offset.
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0) {
            outRect.left = offset
        }
        // With a single item both checks hold, so that item is offset on both sides.
        if (position == state.itemCount - 1) {
            outRect.right = offset
        }
    }
}
