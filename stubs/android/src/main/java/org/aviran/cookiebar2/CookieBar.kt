// Stand-in for org.aviran.cookiebar2 (not served): a message bar that slides in at the top of the activity's
// window over its content, stays for the given duration (or until tapped) and slides out.
package org.aviran.cookiebar2

import android.app.Activity
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Builder gathers the message, colour resources and duration; show puts one TextView carrying a
 * fixed tag on the activity's decor view, removing any bar with that tag, pads its top by the
 * status bar height, slides it down, and dismisses it after the duration or on tap. A colour of 0
 * keeps the TextView default.
 */
class CookieBar private constructor(private val activity: Activity, private val params: Params) {

    private class Params {
        var message: String = ""
        @ColorRes var backgroundColor: Int = 0
        @ColorRes var messageColor: Int = 0
        var duration: Long = 2000
    }

    class Builder internal constructor(private val activity: Activity) {
        private val params = Params()

        fun setMessage(message: String) = apply { params.message = message }

        fun setBackgroundColor(@ColorRes backgroundColor: Int) = apply { params.backgroundColor = backgroundColor }

        fun setMessageColor(@ColorRes messageColor: Int) = apply { params.messageColor = messageColor }

        fun setDuration(duration: Long) = apply { params.duration = duration }

        fun show(): CookieBar = CookieBar(activity, params).also { it.show() }
    }

    private var view: View? = null

    private fun show() {
        if (activity.isFinishing) return
        val decor = activity.window?.decorView as? ViewGroup ?: return
        // One bar at a time: a newer message takes the place of the one still shown.
        decor.findViewWithTag<View>(TAG)?.let { decor.removeView(it) }
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, activity.resources.displayMetrics).toInt()
        val statusBar = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            .takeIf { it != 0 }?.let { activity.resources.getDimensionPixelSize(it) } ?: 0
        val text = TextView(activity).apply {
            text = params.message
            if (params.messageColor != 0) setTextColor(ContextCompat.getColor(activity, params.messageColor))
            setPadding(padding, padding + statusBar, padding, padding)
            if (params.backgroundColor != 0) setBackgroundColor(ContextCompat.getColor(activity, params.backgroundColor))
            tag = TAG
            setOnClickListener { dismiss() }
        }
        view = text
        decor.addView(text, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        text.post {
            text.translationY = -text.height.toFloat()
            text.animate().translationY(0f).setDuration(ANIMATION_MS).start()
        }
        text.postDelayed({ dismiss() }, params.duration)
    }

    /** Slides the bar out and removes it. */
    fun dismiss() {
        val shown = view ?: return
        view = null
        shown.animate().translationY(-shown.height.toFloat()).setDuration(ANIMATION_MS)
            .withEndAction { (shown.parent as? ViewGroup)?.removeView(shown) }.start()
    }

    companion object {
        private const val TAG = "org.aviran.cookiebar2.CookieBar"
        private const val ANIMATION_MS = 300L

        @JvmStatic
        fun build(activity: Activity) = Builder(activity)
    }
}
