/*
 * Lays out RecyclerView items as a picker, shrinking each child by its distance from the
 * horizontal centre after every layout pass and horizontal scroll. When only one child exists, a
 * computed left padding centres it in rvWidth.
 */
package com.norretra.next.presentation.customViews

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs
import kotlin.math.min

class PickerLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean, val rvWidth: Int) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    private var scaleDownBy = 0.18f
    private var scaleDownDistance = 0.9f


    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        if (childCount > 1) {
            scaleDownView()
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // Horizontal scrolling happens only in horizontal orientation with more than one child;
        // otherwise 0 is reported and nothing moves.
        val scrolled = if (orientation == RecyclerView.HORIZONTAL && childCount > 1) {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            scaleDownView()
            scrolled
        } else {
            0
        }
        return scrolled
    }

    /**
     * Example with width 1000: mid 500 and d1 450. A centred child keeps scale 1, a child 225 away
     * gets 1 - 0.18*0.5 = 0.91, and anything 450 or more away is clamped at 0.82.
     */
    private fun scaleDownView() {
        val mid = width / 2.0f
        val d1 = scaleDownDistance * mid
        val s0 = 1.0f
        val s1 = -1 * scaleDownBy
        for (i in 0 until childCount) {
            val child : View =  getChildAt(i)!!
            val childMid:Float = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f
            val x = min(d1, abs(mid - childMid))
            val scale = s1 * x / d1 + s0
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    override fun getPaddingLeft(): Int {
        // For rvWidth 1000 and a 200-wide child this returns 400.
        if (childCount ==1){
            val child: View = getChildAt(0)!!
            // centers the single child within the RecyclerView width
            return Math.round(rvWidth/2.0f - child.width/2.0f)
        }
        return super.getPaddingLeft()
    }

}
