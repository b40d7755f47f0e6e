package com.norretra.next.presentation.promo.reyclerModels

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds topOffset above the row at index, setting it apart from the rows before it.
 */
class PromoItemDecoration(private val index: Int, private val topOffset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == index) {
            outRect.set(0, topOffset, 0, 0)
        } else {
            // Every other row gets no offset. An index outside the list offsets nothing.
            outRect.setEmpty()
        }
    }
}
