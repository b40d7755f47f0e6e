package com.norretra.next.presentation.history.swipeview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Pads the start of the first item and the end of the last one, so both can be snapped to the
 * middle of the list. The last position is taken from the item count given here, not from the
 * adapter.
 */
class PaddingItemDecoration(private val itemCount: Int, private val padding: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed have no adapter position, so they get no padding.
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0) {
            outRect.left = padding
        }
        // This is not an else branch: with an item count of 1, the single item gets padding on
        // both sides.
        if (position == itemCount - 1) {
            outRect.right = padding
        }
    }
}
