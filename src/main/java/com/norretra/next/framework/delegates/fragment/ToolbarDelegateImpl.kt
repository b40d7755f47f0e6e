/*
 * Builds a toolbar from the stored settings each time the fragment starts, and inserts it into the
 * fragment's layout with the layout's first child constrained below it. The container is the root
 * view if it is a ConstraintLayout. Otherwise it is a ConstraintLayout child of a root ScrollView
 * or NestedScrollView. A toolbar that still has a parent from an earlier start is only moved, and
 * onDestroy detaches it.
 */
package com.norretra.next.framework.delegates.fragment

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import com.norretra.next.R
import com.norretra.next.presentation.mainscreen.BottomNavigationHostFragment
import unnamed.WARN
import unnamed.log

class ToolbarDelegateImpl : FragmentDelegate(), ToolbarDelegate {

    override var menu: Int? = null
    override var title: Int? = null
    override var titleS: String? = null
    /**
     * Created on first use in onStart, after init has set fragmentDelegate. The same instance is
     * kept across starts.
     */
    override val toolbar by lazy(LazyThreadSafetyMode.NONE) {
        Toolbar(fragmentDelegate.context)
    }
    override var toolbarEnabled: Boolean = true
    override var icon = R.drawable.baseline_menu_24
    override var color = R.color.colorPrimary
    override var elevation = 5f
    /**
     * By default calls onDrawerClick on the parent fragment when it is a
     * BottomNavigationHostFragment, and does nothing otherwise.
     */
    override var onNavigationClick: () -> Unit = {
        (fragmentDelegate.parentFragment as? BottomNavigationHostFragment)?.onDrawerClick()
    }
    /**
     * Called with the clicked item's id as receiver. The default returns false, so clicks are
     * reported as unhandled.
     */
    override var onMenuClick: Int.() -> Boolean = { false }

    override fun onStart(owner: LifecycleOwner) {
        // When disabled, the toolbar is never created or attached.
        if (!toolbarEnabled) return

        val containerView = fragmentDelegate.view as? ConstraintLayout
            ?: run {
                (fragmentDelegate.view as ViewGroup?)?.run {
                    // first ConstraintLayout child placed inside a scroll container
                    (fun(): ConstraintLayout? {
                        (0 until childCount).forEach { i ->
                            (getChildAt(i) as? ConstraintLayout)?.apply {
                                // parent here is the root view, so a child is accepted only when
                                // the root is a scroll container.
                                if ((parent is ScrollView) || (parent is NestedScrollView)) {
                                    return this
                                }
                            }
                        }
                        return null
                    })()
                }
            } ?: run {
            // With no suitable container, the toolbar stays unattached for this start.
            log(
                "Toolbar delegate didn't find appropriate view to attach toolbar to, fix layout or remove toolbarDelegate",
                WARN
            )
            return
        }

        (toolbar.parent as? ViewGroup)?.apply {
            // A parent means the toolbar was built on an earlier start. It is moved and
            // re-constrained, and the styling and menu inflation below are skipped.
            removeView(toolbar)
            containerView.addView(toolbar)
            val c = ConstraintSet()
            c.clone(containerView)
            //noinspection RedundantLambdaOrAnonymousObject
            c.connect((0..containerView.childCount - 1)
                .map {
                    containerView.getChildAt(it)
                }.first().id, TOP, toolbar.id, BOTTOM)
            c.applyTo(containerView)
            return
        }

        // color is a resource id and is resolved to a color value here.
        toolbar.background = ColorDrawable(fragmentDelegate.resources.getColor(color))


        toolbar.setTitleTextAppearance(fragmentDelegate.context, R.style.Toolbar_TitleText)

        menu?.also {
            toolbar.inflateMenu(it)
        }


        // The resource title takes precedence, and titleS is used only when title is null.
        title?.also {
            toolbar.setTitle(it)
        } ?: run {
            titleS?.also {
                toolbar.title = it
            }
        }

        toolbar.elevation = elevation
        toolbar.setNavigationIcon(icon)

        toolbar.setOnMenuItemClickListener { it.itemId.onMenuClick() }
        toolbar.setNavigationOnClickListener { onNavigationClick() }

        toolbar.layoutParams =
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)

        // The fixed id lets the constraint below refer to the toolbar.
        toolbar.id = R.id.toolbar
        containerView.addView(toolbar)

        // addView appends the toolbar last, so child 0 is still the layout's original first view.
        // Its top is tied to the toolbar's bottom.
        ConstraintSet().apply {
            clone(containerView)
            //noinspection RedundantLambdaOrAnonymousObject
            connect((0..containerView.childCount - 1)
                .map {
                    containerView.getChildAt(it)
                }.first().id, TOP, toolbar.id, BOTTOM)
            applyTo(containerView)
        }
    }

    /**
     * Runs on the fragment's onDestroy, not when its view is destroyed, so the toolbar can stay in
     * an old view until then.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (!toolbarEnabled) return
        (toolbar.parent as? ViewGroup)?.apply {
            removeView(toolbar)
        }
    }
}
