package com.norretra.next.presentation.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.norretra.next.R

/**
 * Row of pin dots, centred: entered digits are filled dots, the rest of pinLength are outlined
 * ones (or not drawn when empty dots are hidden).
 */
class PinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * These are dp sizes scaled to pixels. At density 2 the radius is 12px and the gap 32px.
     */
    private val radius = 6 * resources.displayMetrics.density
    private val gap = 16 * resources.displayMetrics.density

    private val filledPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.colorPrimary)
    }

    private val emptyPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * resources.displayMetrics.density
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.colorPrimary)
    }

    // Most dots that can be entered
    var pinLength = 4
        set(value) {
            field = value
            invalidate()
        }

    // Digits needed before the pin counts as complete
    private var completeLength = 4

    private var currentLength = 0
    private var hideEmpty = false
    private var completeListener: ((Boolean) -> Unit)? = null

    /**
     * This neither redraws nor notifies the listener. The next refresh uses the new length.
     */
    fun setCompleteLength(length: Int) {
        completeLength = length
    }

    // Redraws for the entered count and tells the listener whether enough digits are entered
    fun refresh(enteredCount: Int) {
        currentLength = enteredCount
        invalidate()
        // The listener fires on every refresh, even when completeness has not changed.
        completeListener?.invoke(currentLength >= completeLength)
    }

    fun getCurrenLength(): Int = currentLength

    fun hideEmptyDots(hide: Boolean) {
        hideEmpty = hide
        invalidate()
    }

    // The listener hears the current state at once, then on every refresh
    fun setCompleteListener(listener: (Boolean) -> Unit) {
        completeListener = listener
        listener(currentLength >= completeLength)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Entries beyond pinLength draw no extra dots.
        val filled = currentLength.coerceAtMost(pinLength)
        val count = if (hideEmpty) filled else pinLength
        // Nothing is drawn when pinLength is zero, or when empty dots are hidden and no digit has
        // been entered.
        if (count <= 0) return
        // Four dots with a 12px radius and a 32px gap take 4*24 + 3*32 = 192px, centred in the
        // width.
        val rowWidth = count * 2 * radius + (count - 1) * gap
        val cy = height / 2f
        var cx = (width - rowWidth) / 2f + radius
        for (i in 0 until count) {
            canvas.drawCircle(cx, cy, radius, if (i < filled) filledPaint else emptyPaint)
            cx += 2 * radius + gap
        }
    }
}
