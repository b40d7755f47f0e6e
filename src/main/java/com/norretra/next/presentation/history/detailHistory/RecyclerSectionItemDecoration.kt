package com.norretra.next.presentation.history.detailHistory

import android.graphics.Canvas
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norretra.next.R
import com.norretra.next.framework.dpToPx

/**
 * Leaves headerOffset pixels above the first item of each section and draws the section title
 * there. When sticky, the title of the topmost visible item stays pinned to the top of the list.
 */
class RecyclerSectionItemDecoration(
    private val headerOffset: Int,
    private val sticky: Boolean,
    private val sectionCallback: SectionCallback
) : RecyclerView.ItemDecoration() {

    /**
     * Built on the first draw and reused for every header; only its text changes.
     */
    private var headerView: TextView? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Views being removed or animated report NO_POSITION and get no header space.
        if (position != RecyclerView.NO_POSITION && sectionCallback.isSection(position)) {
            outRect.top = headerOffset
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // The header is built on the first draw, when the parent's context and size are known.
        val header = headerView ?: createHeaderView(parent).also { headerView = it }
        fixLayoutSize(header, parent)

        var previousHeader: CharSequence? = null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Children with no adapter position, such as views animating out, are skipped.
            if (position == RecyclerView.NO_POSITION) continue

            val title = sectionCallback.getSectionHeader(position)
            // The first visible child always gets its title (the sticky one); later children only
            // when they start a new section.
            if (previousHeader == null || (title != previousHeader && sectionCallback.isSection(position))) {
                header.text = title
                // The header is measured again after each text change so that it is laid out
                // before it is drawn.
                fixLayoutSize(header, parent)
                drawHeader(c, parent, child, header)
                previousHeader = title
            }
        }
    }

    private fun drawHeader(c: Canvas, parent: RecyclerView, child: View, header: View) {
        c.save()
        // The header sits right above its child. When sticky, it is clamped to 0: a child at top
        // 30 with a 48 px header would be at -18, so it is drawn at 0.
        val top = child.top - header.height
        c.translate(parent.paddingLeft.toFloat(), (if (sticky) Math.max(0, top) else top).toFloat())
        header.draw(c)
        c.restore()
    }

    private fun createHeaderView(parent: RecyclerView): TextView {
        val context = parent.context
        return TextView(context).apply {
            // TextView reads its LayoutParams when a new text asks for a relayout
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerOffset)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(dpToPx(context, 16), 0, dpToPx(context, 16), 0)
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            setTextColor(ContextCompat.getColor(context, R.color.black_50))
            textSize = 14f
        }
    }

    /**
     * Measures the header at the list's inner width and headerOffset height, so it can be drawn
     * without being attached to the list.
     */
    private fun fixLayoutSize(view: View, parent: ViewGroup) {
        // This is the inner width of the list. For example, 1080 wide with 16 px padding on each
        // side gives 1048.
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(headerOffset, View.MeasureSpec.EXACTLY)
        )
        // The header is laid out at 0,0. drawHeader moves the canvas to place it.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    interface SectionCallback {
        /**
         * This is true for the first item of a section. That item gets headerOffset pixels of
         * space above it.
         */
        fun isSection(position: Int): Boolean

        /**
         * Items in one section must return the same header, since a change is treated as a new
         * section.
         */
        fun getSectionHeader(position: Int): CharSequence
    }
}
