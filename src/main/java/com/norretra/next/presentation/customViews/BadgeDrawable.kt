package com.norretra.next.presentation.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import com.norretra.next.R

/**
 * Puts the count into the icon's R.id.ic_badge layer; "0" or an empty count draws no badge.
 */
fun Context.setBadgeCount(icon: LayerDrawable, count: String) {
    // The badge already in the layer is reused, so repeated updates don't stack drawables.
    val reuse = icon.findDrawableByLayerId(R.id.ic_badge)
    val badge = if (reuse is BadgeDrawable) reuse else BadgeDrawable(this)
    badge.setCount(count)
    icon.mutate()
    icon.setDrawableByLayerId(R.id.ic_badge, badge)
}

/**
 * A red circle with the count in white in the top-right corner of its bounds.
 */
class BadgeDrawable(context: Context) : Drawable() {

    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.red)
        style = Paint.Style.FILL
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, android.R.color.white)
        typeface = Typeface.DEFAULT_BOLD
        textAlign = Paint.Align.CENTER
    }

    private val textRect = Rect()
    private var count = ""
    private var willDraw = false

    fun setCount(count: String) {
        this.count = count
        willDraw = count.isNotEmpty() && count != "0"
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        if (!willDraw) return
        val bounds = bounds
        val width = (bounds.right - bounds.left).toFloat()
        val height = (bounds.bottom - bounds.top).toFloat()
        // The badge takes a quarter of the smaller side as its radius, set in the top-right corner.
        val radius = Math.min(width, height) / 4f
        val centerX = bounds.right - radius
        val centerY = bounds.top + radius
        canvas.drawCircle(centerX, centerY, radius, badgePaint)

        textPaint.textSize = radius * 1.4f
        textPaint.getTextBounds(count, 0, count.length, textRect)
        val textY = centerY - (textRect.top + textRect.bottom) / 2f
        canvas.drawText(count, centerX, textY, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        badgePaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        badgePaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
