package com.norretra.next.presentation.customViews

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * The camera tile of the attachment list: a 54dp dark circle with a white camera drawn on it.
 * It needs no context, so sizes come from the system display density.
 */
class AttachCameraDrawable : Drawable() {

    private val density = Resources.getSystem().displayMetrics.density

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = 0x99000000.toInt()
    }

    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    private val lensPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = 0x99000000.toInt()
    }

    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        val b = bounds
        val cx = b.exactCenterX()
        val cy = b.exactCenterY()
        val size = Math.min(b.width(), b.height()).toFloat()
        canvas.drawCircle(cx, cy, size / 2, backgroundPaint)

        // Body: a rounded rectangle about half the tile wide, with the viewfinder bump above it.
        val bodyWidth = size * 0.46f
        val bodyHeight = size * 0.32f
        rect.set(cx - bodyWidth / 2, cy - bodyHeight / 2 + size * 0.03f, cx + bodyWidth / 2, cy + bodyHeight / 2 + size * 0.03f)
        val corner = size * 0.05f
        canvas.drawRoundRect(rect, corner, corner, iconPaint)
        rect.set(cx - bodyWidth * 0.2f, rect.top - size * 0.06f, cx + bodyWidth * 0.2f, rect.top + corner)
        canvas.drawRoundRect(rect, corner / 2, corner / 2, iconPaint)

        // Lens: a ring cut out of the body.
        lensPaint.strokeWidth = size * 0.03f
        canvas.drawCircle(cx, cy + size * 0.03f, bodyHeight * 0.3f, lensPaint)
    }

    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha * 0x99 / 0xFF
        iconPaint.alpha = alpha
        lensPaint.alpha = alpha * 0x99 / 0xFF
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        iconPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = (54 * density).toInt()

    override fun getIntrinsicHeight(): Int = (54 * density).toInt()
}
