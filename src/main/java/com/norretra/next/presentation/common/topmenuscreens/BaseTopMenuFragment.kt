/*
 * Runs a base fragment whose header container switches between a collapsed toolbar state and an
 * expanded state that shows a three-item menu over a blur overlay. onViewCreated puts the
 * container into toolbar state, wires the menu icon to toggle it, and fills the recycler with
 * items whose title, icon and action are matched by index across titles, icons and clickListener.
 * Subclasses may override clickListener but must keep three entries in the same order. The phone
 * watcher and the layout listener are exposed for subclasses to attach to their own views.
 */
package com.norretra.next.presentation.common.topmenuscreens

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.color
import com.norretra.next.framework.dpToPx
import com.norretra.next.framework.hideKeyboard
import com.norretra.next.framework.visible
import com.norretra.next.framework.delegates.fragment.setToolbarEnabled
import com.norretra.next.presentation.AboutAppScreen
import com.norretra.next.presentation.ChatScreen
import com.norretra.next.presentation.InviteInputScreen
import com.norretra.next.presentation.auth.recyclermodels.AuthMenuItemModel_
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.customViews.ExpandableLayout
import com.norretra.next.presentation.customViews.KeyboardUtil
import com.norretra.next.presentation.customViews.NextEpoxyRecycler
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.payment.paymentcard.scrollIfKeyboardAppeared
import com.github.mmin18.widget.RealtimeBlurView

abstract class BaseTopMenuFragment<T : Any, V : BaseViewModel<T>>(clazz: Class<V>) : BaseFragment<T, V>(clazz) {

    init {
        // Called during construction, so the setting is in place before any view is created.
        setToolbarEnabled(false)
    }


    /**
     * Loaded on first use, which must come after the fragment is attached because requireContext
     * throws before that; the same instance is reused afterwards, so any tint applied to it stays
     * on later icon swaps.
     */
    private val icClear: Drawable? by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_clear)
    }
    private val icMenu: Drawable? by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.baseline_menu_auth)
    }

    /**
     * Looks its views up on every change and does nothing while the fragment has no view. For
     * example, "+7 (912) 345-67-89" strips to 11 digits and enables the button, while a 10-digit
     * entry leaves it disabled.
     */
    val phoneTextWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The send button is enabled only once the number has exactly 11 digits
                view?.findViewById<Button>(ru.simtelecom.next.client.android.R.id.sendCode)?.isEnabled =
                    (s.isNotEmpty() && s.replace("[^0-9]+".toRegex(), "").length == 11)

                // Keep the cursor at the end while only the prefix is entered
                if (s.length <= 4) {
                    view?.findViewById<EditText>(ru.simtelecom.next.client.android.R.id.phoneEt)?.setSelection(s.length)
                }
            }
        }
    }

    /**
     * Built without synchronization, so it must first be read on one thread; the same instance is
     * returned each time, so a caller can remove exactly the listener that setKeyboardListener
     * added.
     */
    val onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener by lazy(LazyThreadSafetyMode.NONE) {
        ViewTreeObserver.OnGlobalLayoutListener {
            scrollIfKeyboardAppeared(view)
        }
    }

    /**
     * Index i here, in icons and in clickListener describes the same menu item, so all three lists
     * must keep the same order and length.
     */
    private val titles = listOf(
        R.string.chat,
        R.string.about_app,
        R.string.change_user
    )

    private val icons = listOf(
        R.drawable.buble,
        R.drawable.about_info2,
        R.drawable.exit
    )

    fun setKeyboardListener(view: View) {
        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    /**
     * A new list is built on each read. Entries run in order: chat, about app, change user.
     */
    open val clickListener: List<() -> Unit>
        get() = listOf(
            {
                viewModel.navigate { goForward(ChatScreen()) }
            },
            { // Больше о приложении
                // Puts the header back into toolbar state at 0.2 expansion before leaving this
                // screen.
                initToolbar()
                viewModel.navigate { goForward(AboutAppScreen()) }
            },
            {
                // Collapses the menu and hides the blur first, then overwrites the stored user and
                // auth-flow values before resetting navigation to the invite input screen.
                collapseToolbar()
                viewModel.navigate {
                    Prefs.User.token = ""
                    Prefs.User.phone = ""
                    Prefs.User.additionToken = ""
                    Prefs.AuthFlow.applicationId = ""
                    Prefs.AuthFlow.tempPromocode = ""
                    Prefs.AuthFlow.applicationSent = false
                    reset(InviteInputScreen())
                }
            }
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts the container into TOOLBAR state at 0.2 expansion before the toggle listener is
        // set.
        initToolbar()
        requireView().findViewById<TextView>(R.id.phoneTv)
            .setTextColor(color(requireContext(), R.color.white))

        requireView().findViewById<ImageView>(R.id.expandMenu).setOnClickListener {
            // Tapping while EXPANDED collapses the menu. Taps during CHANGING are ignored, so an
            // animation in progress is not interrupted. From any other state the menu expands, the
            // icon becomes the clear icon with 3 dp padding, the blur is shown and the keyboard is
            // hidden.
            if (requireView().findViewById<ExpandableLayout>(R.id.expContainer).state == ExpandableLayout.State.EXPANDED) {
                collapseToolbar()
            } else if (requireView().findViewById<ExpandableLayout>(R.id.expContainer).state != ExpandableLayout.State.CHANGING) {
                requireView().findViewById<ExpandableLayout>(R.id.expContainer)
                    .updateViewWithState(ExpandableLayout.State.EXPANDED)

                requireView().findViewById<ImageView>(R.id.expandMenu)
                    .setImageDrawable(icClear)
                requireView().findViewById<ImageView>(R.id.expandMenu).setPadding(
                    3f.dpToPx(
                        resources.displayMetrics
                    )
                )
                showBlurImage()
                hideKeyboard(requireActivity(), view)
            }
        }

        // Positions 1 to 3 serve as Epoxy ids and, minus one, as list indexes; a clickListener
        // override with fewer than three entries throws IndexOutOfBoundsException here.
        requireView().findViewById<NextEpoxyRecycler>(R.id.recyclerMenu).withModels {
            (1..3).forEach { position ->
                AuthMenuItemModel_().apply {
                    id(position)
                    title(titles[position - 1])
                    icon(icons[position - 1])
                    clickListener(this@BaseTopMenuFragment.clickListener[position - 1])
                    isUiWhite(false)
                }.addTo(this)
            }
        }

        KeyboardUtil.init(requireActivity())
    }


    /**
     * Making the overlay clickable and focused lets it take touches and focus from the content
     * beneath while the menu is open. hideBlurImage reverses each of these settings.
     */
    fun showBlurImage() {
        val blurImg = requireView().findViewById<RealtimeBlurView>(R.id.blurImg)
        blurImg.isEnabled = true;
        blurImg.isClickable = true;
        blurImg.isFocusable = true;
        blurImg.requestFocus()
        blurImg.visible(true)
    }

    /**
     * Undoes each step of the expand branch in onViewCreated: toolbar state, menu icon, zero
     * padding and hidden blur.
     */
    fun collapseToolbar() {
        requireView().findViewById<ExpandableLayout>(R.id.expContainer)
            .updateViewWithState(ExpandableLayout.State.TOOLBAR)
        requireView().findViewById<ImageView>(R.id.expandMenu)
            .setImageDrawable(icMenu)
        requireView().findViewById<ImageView>(R.id.expandMenu).setPadding(0)
        hideBlurImage()
    }

    fun hideBlurImage() {
        val blurImg = requireView().findViewById<RealtimeBlurView>(R.id.blurImg)
        blurImg.isEnabled = false
        blurImg.isClickable = false
        blurImg.isFocusable = false
        blurImg.visible(false)
        blurImg.clearFocus()
    }

    /**
     * Sets the state field directly instead of calling updateViewWithState, then fixes the
     * expansion at 0.2 with no parallax.
     */
    fun initToolbar() {
        requireView().findViewById<ExpandableLayout>(R.id.expContainer).setParallax(0f)
        requireView().findViewById<ExpandableLayout>(R.id.expContainer).state =
            ExpandableLayout.State.TOOLBAR
        requireView().findViewById<ExpandableLayout>(R.id.expContainer).setExpansion(0.2f)
    }

    /**
     * mutate gives each drawable its own state, so the white filter does not spread to other users
     * of the same resource. Tinting the two cached icons as well keeps the icon white after later
     * swaps between the menu and clear icons.
     */
    private fun makeUiWhite() {
        requireView().findViewById<ImageView>(R.id.expandMenu)
            .drawable.mutate()?.apply {
                setColorFilter(color(requireContext(), R.color.white), PorterDuff.Mode.SRC_ATOP)
            }
        icClear?.mutate()?.apply {
            setColorFilter(color(requireContext(), R.color.white), PorterDuff.Mode.SRC_ATOP)
        }
        icMenu?.mutate()?.apply {
            setColorFilter(color(requireContext(), R.color.white), PorterDuff.Mode.SRC_ATOP)
        }

        requireView().findViewById<TextView>(R.id.phoneTv)
            .setTextColor(color(requireContext(), R.color.white))
    }
}
