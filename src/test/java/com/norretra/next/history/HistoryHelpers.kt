package com.norretra.next.history

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norretra.next.AppTest
import com.norretra.next.texts
import androidx.recyclerview.widget.RecyclerView

/** The tests of history and support. */
abstract class AreaTest : AppTest()

/** Opens a screen as the user does: the drawer's menu item. */
/** The first shown view under this one whose text is [text]. */
fun View.withText(text: String): TextView? = when (this) {
    is TextView -> if (isShown && this.text.toString() == text) this else null
    is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
    else -> null
}

/** Clicks the shown text as the user taps it: the nearest clickable view around it takes the tap. */
fun AppTest.tapText(text: String) {
    // Collects this view too if it is a RecyclerView, then every nested one, depth-first.
    fun View.recyclers(): List<RecyclerView> = (if (this is RecyclerView) listOf(this) else emptyList()) +
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).recyclers() } else emptyList()
    // Scrolls the lists as the user would until the text shows.
    for (list in screen()!!.requireView().recyclers()) {
        // Each list is scrolled one row at a time until the text shows or the list ends. idle(50)
        // lets the row bind.
        var position = 0
        while (screen()!!.requireView().withText(text) == null && position < (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position++)
            idle(50)
        }
    }
    // The failure message lists every shown text.
    var v: View? = screen()!!.requireView().withText(text) ?: throw AssertionError("No \"$text\" on ${screen()}: ${screen()!!.view?.texts()}")
    // The tap goes to the nearest ancestor with a listener; if there is none, v becomes null and
    // the !! throws.
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    v!!.performClick()
    settle()
}

/** Every text of the list's rows, scrolling through it as the user would. */
fun AppTest.rowTexts(list: RecyclerView): Set<String> {
    // A set, because rows near the viewport are read at several positions. Identical text in two
    // rows counts once.
    val seen = mutableSetOf<String>()
    for (position in 0 until (list.adapter?.itemCount ?: 0)) {
        list.scrollToPosition(position)
        idle(50)
        seen += list.texts()
    }
    return seen
}
