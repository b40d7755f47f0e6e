/*
 * A view that draws stacked colored bands from the bottom upward, one per ProgressItem. Together
 * the bands fill progress percent of the measured height, and each band's share follows its item's
 * percentage of the sum of all items.
 */
package com.norretra.next.presentation.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

class HistoryProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val progressPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }


    var progress = 0

    //list used to display in progress bar
    private var mProgressItemsList: MutableList<ProgressItem> = mutableListOf()

    init {
        mProgressItemsList = ArrayList()
    }


    /**
     * Stores a reversed view of the given list, so the last item passed in is drawn at the bottom,
     * then redraws.
     */
    fun initData(progressItemsList: ArrayList<ProgressItem>) {
        this.mProgressItemsList = progressItemsList.asReversed()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (mProgressItemsList.size > 0) {
            var totalPercent = 0
            for (progressItem in mProgressItemsList) {
                totalPercent += progressItem.progressItemPercentage
            }
            // A sum of zero falls back to 100 to avoid dividing by zero, and every band then has
            // zero height.
            if (totalPercent == 0) {
                totalPercent = 100
            }
            val viewWidth: Int = width
            val currentHeight = progress / 100.0f * measuredHeight
            var currentStartHeight = 0
            var pro: Rect
            for (progressItem : ProgressItem in mProgressItemsList){
                progressPaint.color = ContextCompat.getColor(context, progressItem.color)
                // Top of this band, counted from the bottom. With progress 50, height 200 and
                // items 30 and 70, currentHeight is 100, so the first band covers rows 170–200 and
                // the second covers 100–170.
                val p = ((progressItem.progressItemPercentage * currentHeight / totalPercent).toInt()) + currentStartHeight
                pro = Rect().apply {
                    set(0, (measuredHeight - p), viewWidth, measuredHeight - currentStartHeight)
                }
                canvas.drawRect(pro, progressPaint)
                currentStartHeight = p
            }
            canvas.rotate(-90f)
            canvas.translate(-height.toFloat(), 0.0f)
            super.onDraw(canvas)
        }
    }

}
