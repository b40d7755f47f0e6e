/*
 * Draws a background stretched over the bounds with an optional icon on top. Alpha and state go to
 * both children, but the color filter goes only to the icon. Children report invalidation and
 * scheduling through this drawable, which passes them on to its own host.
 */
package com.norretra.next.presentation.customViews

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * A background drawable filling the bounds with an optional icon centred on it at the icon's own
 * size. setCustomSize fixes the intrinsic size; otherwise the background's is used.
 */
class CombinedDrawable(
    private val background: Drawable,
    private val icon: Drawable?
) : Drawable(), Drawable.Callback {

    /**
     * -1 means unset; any value from zero up replaces the background's intrinsic size.
     */
    private var customWidth = -1
    private var customHeight = -1

    init {
        // Without these callbacks, a child's invalidateSelf or scheduled animation frame would not
        // reach this drawable's host.
        background.callback = this
        icon?.callback = this
    }

    fun setCustomSize(width: Int, height: Int) {
        customWidth = width
        customHeight = height
        invalidateSelf()
    }

    override fun onBoundsChange(bounds: Rect) {
        background.bounds = bounds
        icon?.let {
            // An intrinsic size of zero or less falls back to the bounds. With bounds 0,0,100,60
            // and a 24x24 icon, left is 38 and top is 18.
            val w = it.intrinsicWidth.takeIf { width -> width > 0 } ?: bounds.width()
            val h = it.intrinsicHeight.takeIf { height -> height > 0 } ?: bounds.height()
            val left = bounds.centerX() - w / 2
            val top = bounds.centerY() - h / 2
            it.setBounds(left, top, left + w, top + h)
        }
    }

    override fun draw(canvas: Canvas) {
        background.draw(canvas)
        icon?.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        background.alpha = alpha
        icon?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        icon?.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = if (customWidth >= 0) customWidth else background.intrinsicWidth

    override fun getIntrinsicHeight(): Int = if (customHeight >= 0) customHeight else background.intrinsicHeight

    override fun isStateful(): Boolean = background.isStateful || icon?.isStateful == true

    override fun onStateChange(state: IntArray): Boolean {
        val changed = background.setState(state)
        // The icon's setState sits before the || so it runs even when the background has already
        // reported a change.
        return (icon?.setState(state) ?: false) || changed
    }

    override fun invalidateDrawable(who: Drawable) {
        invalidateSelf()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        scheduleSelf(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        unscheduleSelf(what)
    }
}
