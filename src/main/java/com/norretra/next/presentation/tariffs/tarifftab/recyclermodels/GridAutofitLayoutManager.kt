/*
 * Measures a staggered grid so that it wraps its content when the items fit. Each adapter item is
 * fetched from the recycler and measured with its margins, and the sizes are summed along the
 * scroll axis, while the first item's cross-axis size sets the other dimension. If the total fits
 * inside both spec sizes, that size is used unless a spec is EXACTLY; otherwise normal staggered
 * measuring runs. mMeasuredDimension is scratch space shared between the loop and
 * measureScrapChild.
 */
package com.norretra.next.presentation.tariffs.tarifftab.recyclermodels

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridAutofitLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation) {
    /**
     * Reused output buffer: index 0 holds the last measured width and index 1 the height, both
     * including margins.
     */
    private val mMeasuredDimension = IntArray(2)

    // Wraps the content size when all items fit into the available space
    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        val widthMode = View.MeasureSpec.getMode(widthSpec)
        val heightMode = View.MeasureSpec.getMode(heightSpec)
        val widthSize = View.MeasureSpec.getSize(widthSpec)
        val heightSize = View.MeasureSpec.getSize(heightSpec)
        var width = 0
        var height = 0
        // Every item is measured on each measure pass, so the cost grows with the item count.
        val count = itemCount
        for (i in 0 until count) {
            measureScrapChild(
                recycler,
                i,
                View.MeasureSpec.makeMeasureSpec(
                    i,
                    View.MeasureSpec.UNSPECIFIED
                ),
                View.MeasureSpec.makeMeasureSpec(
                    i,
                    View.MeasureSpec.UNSPECIFIED
                ),
                mMeasuredDimension
            )
            // Example: horizontal items 100, 120 and 90 wide give a width of 310, with the height
            // taken from item 0 alone. If an item's view can't be fetched, the buffer still holds
            // the previous item's size, and that size is added again.
            if (orientation == HORIZONTAL) {
                width += mMeasuredDimension[0]
                if (i == 0) height = mMeasuredDimension[1]
            } else {
                height += mMeasuredDimension[1]
                if (i == 0) width = mMeasuredDimension[0]
            }
        }
        // The comparison is strict, so content exactly as large as the available space, or any
        // spec size of 0, falls through to the superclass.
        if (height < heightSize && width < widthSize) {
            setMeasuredDimension(
                if (widthMode == View.MeasureSpec.EXACTLY) widthSize else width,
                if (heightMode == View.MeasureSpec.EXACTLY) heightSize else height
            )
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
        }
    }

    private fun measureScrapChild(
        recycler: RecyclerView.Recycler,
        position: Int,
        widthSpec: Int,
        heightSpec: Int,
        measuredDimension: IntArray
    ) {
        // Any failure while fetching the view returns early, leaving measuredDimension unchanged.
        val view: View = try {
            recycler.getViewForPosition(position)
        } catch (e: Exception) {
            return
        }
        // Measures the child with the manager's own rules before the manual measure below replaces
        // that result.
        super.measureChildWithMargins(view, 0, 0)
        if (view != null) {
            val p = view.layoutParams as RecyclerView.LayoutParams
            view.measure(
                ViewGroup.getChildMeasureSpec(
                    widthSpec,
                    paddingLeft + paddingRight + getDecoratedLeft(view) + getDecoratedRight(
                        view
                    ),
                    p.width
                ),
                ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    paddingTop + paddingBottom + paddingBottom + getDecoratedBottom(
                        view
                    ),
                    p.height
                )
            )
            // Stores the decorated size plus margins so the caller can add up the item extents.
            measuredDimension[0] = getDecoratedMeasuredWidth(view) + p.leftMargin + p.rightMargin
            measuredDimension[1] = getDecoratedMeasuredHeight(view) + p.bottomMargin + p.topMargin
            // Hands the measured view back to the recycler so layout can reuse it.
            recycler.recycleView(view)
        }
    }

}
