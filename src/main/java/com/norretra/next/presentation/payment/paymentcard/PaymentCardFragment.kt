package com.norretra.next.presentation.payment.paymentcard

import android.graphics.Rect
import android.view.View
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.norretra.next.R

const val GOOGLE_PAY_REQUEST_CODE: Int = 102
fun ScrollView.scrollToBottomWithoutFocusChange() {
    // отматываемся до последнего дочернего View
    val childOffset = getChildAt(childCount - 1).run {
        // берём координату нижней границы View и прибавляем паддинги ScrollView
        bottom + this@scrollToBottomWithoutFocusChange.paddingBottom
    }
    // For example, with scrollY 200 and height 800 the visible bottom is 1000; a child bottom of
    // 1300 scrolls by 300.
    val containerBottom = scrollY + height
    val diff = childOffset - containerBottom
    // A negative diff scrolls up when the content already ends above the viewport bottom.
    smoothScrollBy(0, diff)
}

fun Fragment.scrollIfKeyboardAppeared(view: View?) {
    if (view == null) return
    val r = Rect()
    view.getWindowVisibleDisplayFrame(r)
    val screenHeight = view.rootView.height
    // This is the screen height not covered by the visible frame, usually the keyboard height.
    val keypadHeight = screenHeight - (r.bottom - r.top)

    // Differences up to 100 px are treated as system bars, not a keyboard.
    if (Math.abs(keypadHeight) > 100) { // if more than 100 pixels, its probably a keyboard...
        // Any failure here is swallowed, including a missing fragment view.
        try {
            this.view!!.findViewById<ScrollView>(R.id.main_scroll)?.scrollToBottomWithoutFocusChange()
        } catch (e: Exception) {
        }
    }
}
