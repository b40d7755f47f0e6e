/*
 * Hides the soft keyboard when the user touches down outside the focused text field. Construction
 * walks the activity's content view and attaches a touch listener to the content root, each
 * ScrollView and RecyclerView, and each clickable TextView that is not an EditText. Each listener
 * passes the event to dispatchTouchEvent and returns false, so the view's own touch handling still
 * runs.
 */
package com.norretra.next.presentation.customViews

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class KeyboardUtil(activity: Activity) {


    init {
        val viewGroup = activity.findViewById<View>(android.R.id.content) as ViewGroup
        getScrollView(viewGroup, activity)
        viewGroup.setOnTouchListener { _, event ->
            dispatchTouchEvent(activity, event)
            false
        }
    }

    companion object {
        /**
         * Creates an instance only to install the listeners. The instance is not kept, and the
         * installed listeners hold the activity.
         */
        fun init(activity: Activity) {
            KeyboardUtil(activity)
        }
    }

    fun hideSoftKeyboard(activity: Activity) {
        val view = activity.currentFocus
        if (view != null) {
            val inputMethodManager = activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun getScrollView(viewGroup: ViewGroup?, activity: Activity) {
        if (viewGroup == null) return
        val childCount = viewGroup.childCount
        for (i in 0 until childCount) {

            val view = viewGroup.getChildAt(i)

            // Scroll views and recycler views get a listener but are not searched further, because
            // the else-if chain stops before the ViewGroup branch.
            if (view is ScrollView) {
                view.setOnTouchListener { _, event ->
                    dispatchTouchEvent(activity, event)
                    false
                }
            } else if (view is RecyclerView) {
                view.setOnTouchListener { _, event ->
                    dispatchTouchEvent(activity, event)
                    false
                }
            } else if (view is ViewGroup) {
                getScrollView(view, activity)
            }

            // Runs for every child whatever branch ran above, but only clickable TextViews that
            // are not EditTexts, such as buttons, get a listener.
            if (view.isClickable) {
                if (view is TextView && view !is EditText) {
                    view.setOnTouchListener { _, event ->
                        dispatchTouchEvent(activity, event)
                        false
                    }
                }
            }
        }
    }

    private fun dispatchTouchEvent(mActivity: Activity, ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = mActivity.currentFocus
            if (v != null && isShouldHideInput(v, ev)) {
                hideSoftInput(mActivity, v.windowToken)
            }
        }
        return false
    }

    /**
     * Returns false only when the focused view is an EditText whose hit rectangle contains the
     * touch point. Any other focused view always leads to hiding.
     */
    private fun isShouldHideInput(v: View, event: MotionEvent): Boolean {
        if (v is EditText) {
            val rect = Rect()
            v.getHitRect(rect)
            if (rect.contains(event.x.toInt(), event.y.toInt())) {
                return false
            }
        }
        return true
    }

    private fun hideSoftInput(mActivity: Activity, token: IBinder?) {
        token?.let {
            val im = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
