package com.norretra.next.roaming

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretra.next.AppTest

/** The child fragment of the given type, searched through the fragment tree under this one. */
inline fun <reified F : Fragment> Fragment.child(): F? = children(this).firstNotNullOfOrNull { it as? F }

/**
 * Pre-order: each fragment comes before its own children, and child() returns the first match in
 * that order.
 */
fun children(f: Fragment): List<Fragment> = f.childFragmentManager.fragments.flatMap { listOf(it) + children(it) }

/** All views under this one whose text is exactly [text]. */
fun View.withText(text: String): List<TextView> = when {
    // An exact match of the whole text; a TextView that only contains the text is not returned.
    this is TextView && this.text.toString() == text -> listOf(this)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).withText(text) }
    else -> emptyList()
}

/** The nearest ancestor (or this view) that holds a view with the given id. */
fun View.rowWith(id: Int): View {
    var v: View = this
    // If no ancestor holds the id, the climb ends in a failed cast at the top of the hierarchy.
    while (v.findViewById<View>(id) == null) v = v.parent as View
    return v
}

/** The views under this one, one a line, with their texts: printed when a wait times out. */
fun View.tree(indent: String = ""): String = buildString {
    append(indent).append(this@tree.javaClass.simpleName)
    // An id without a resource entry prints "?" instead of throwing while the tree is dumped.
    if (id > 0) append(" #").append(runCatching { resources.getResourceEntryName(id) }.getOrDefault("?"))
    append(" ").append(width).append("x").append(height)
    if (visibility != View.VISIBLE) append(" hidden")
    if (this@tree is TextView) append(" '").append(text).append("'")
    append('\n')
    if (this@tree is ViewGroup) for (i in 0 until childCount) append(getChildAt(i).tree("$indent  "))
}

/** waitUntil that prints the screen's views when it times out. */
fun AppTest.waitShowing(what: String, condition: () -> Boolean) = try {
    waitUntil(what, condition)
} catch (e: AssertionError) {
    println(activity.window.decorView.tree())
    throw e
}

/** AppTest for this area. */
abstract class AreaTest : AppTest()

