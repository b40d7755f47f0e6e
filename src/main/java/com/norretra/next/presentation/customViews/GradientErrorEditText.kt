/*
 * An EditText that, while its error flag is set, paints a gradient strip near the bottom of the
 * field on top of the normal text drawing. setErrorEnabled sets the flag and invalidates, onDraw
 * adds the strip only while the flag is on, and typing any non-empty text clears the flag again.
 * The strip's paint is created on the first error draw and reused after that.
 */
package com.norretra.next.presentation.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class GradientErrorEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var isErrorEnabled = false

    /**
     * Pixels per dp. The three paddings below are dp values scaled by it: at density 2 the strip
     * runs from height-20 to height-10 px, starting 8 px from the left.
     */
    internal val density by lazy { resources.displayMetrics.density }
    private val leftPadding by lazy { density * 4 }
    private val bottomPadding by lazy { density * 5 }
    private val topPadding by lazy { density * 10 }

    private var gradientTexturePaint: Paint? = null

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (isErrorEnabled) {
            drawGradient(canvas!!)
        }
    }

    // Draws the error strip along the bottom edge of the field
    private fun drawGradient(destinationCanvas: Canvas) {
        // Builds the paint only once. The shader takes the view's width and height as they are at
        // that first call.
        createGradientPaint()

        // Compute Coordinates
        val left = 0f + leftPadding
        val right = width.toFloat()
        val top = height - topPadding
        val bottom = height - bottomPadding


        destinationCanvas.save()
        destinationCanvas.drawRect(left, top, right, bottom, gradientTexturePaint)
        destinationCanvas.restore()

    }

    private fun createGradientPaint() {
        if (gradientTexturePaint != null) {
            return
        }

        gradientTexturePaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            isFilterBitmap = true
            shader = NextGradient.getPinkShared(width.toFloat(), height.toFloat())
            xfermode = PorterDuffXfermode(PorterDuff.Mode.ADD)
        }
    }


    fun setErrorEnabled(enabled: Boolean) {
        isErrorEnabled = enabled
        invalidate()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Clears the error as soon as the field holds any text. Emptying the field never turns the
        // error back on.
        if (text != null && text.isNotEmpty() && isErrorEnabled) {
            setErrorEnabled(false)
        }
    }
}
