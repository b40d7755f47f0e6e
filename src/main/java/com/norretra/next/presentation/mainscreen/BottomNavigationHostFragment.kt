/*
 * Hosts the main screen as a drawer layout whose navigation menu picks which screen fills a child
 * container, with a fragment screen switcher swapping child fragments there. When the view is
 * created it observes the view model's promo counter and notification count, resets to the
 * dashboard on first creation, and wires the drawer's item listener and keyboard-hiding listener.
 * A drawer pick is looked up in tabsMap and passed to viewModel.navigate with reset, so each pick
 * replaces the back stack. A result from CodeEntryScreen unlocks the drawer and returns to the
 * dashboard, while the exit item locks the drawer closed before logging out.
 */
package com.norretra.next.presentation.mainscreen

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.enableMask
import com.norretra.next.framework.hideKeyboard
import com.norretra.next.framework.toPhone
import com.norretra.next.framework.arch.lifecycleLazy
import com.norretra.next.framework.arch.obtainViewModel
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.screenSwitcher.ScreenSwitcherProvider
import com.norretra.next.presentation.ChatScreen
import com.norretra.next.presentation.CodeEntryScreen
import com.norretra.next.presentation.ContactsScreen
import com.norretra.next.presentation.ContainerIdProvider
import com.norretra.next.presentation.DashboardScreen
import com.norretra.next.presentation.FaqScreen
import com.norretra.next.presentation.HistoryScreen
import com.norretra.next.presentation.MainViewModel
import com.norretra.next.presentation.NotificationsScreen
import com.norretra.next.presentation.PaymentCardScreen
import com.norretra.next.presentation.PromoScreen
import com.norretra.next.presentation.RoamingScreen
import com.norretra.next.presentation.SettingsScreen
import com.norretra.next.presentation.TariffScreen
import com.norretra.next.presentation.base.HostBaseFragment
import com.norretra.next.presentation.customViews.setBadgeCount
import com.norretra.next.presentation.dashboard.DashboardFragment
import com.google.android.material.navigation.NavigationView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResult
import me.aartikov.alligator.listeners.ScreenResultListener
import me.aartikov.alligator.screenswitchers.FragmentScreenSwitcher

import unnamed.log

class BottomNavigationHostFragment : HostBaseFragment<BottomNavigationHostViewState, BottomNavigationHostViewModel>(
    BottomNavigationHostViewModel::class.java), ScreenSwitcherProvider, ContainerIdProvider, ScreenResultListener {

    /**
     * Obtained with the activity as owner, so the instance is shared with the activity's other
     * fragments; here it is used only to call verifyFilesLoading when roaming files are missing.
     */
    private val mainViewModel: MainViewModel by lifecycleLazy {
        obtainViewModel(MainViewModel::class.java, requireActivity())
    }

    /**
     * Built on first access with no locking, so it must first be read on the main thread. Because
     * it uses childFragmentManager and containerId, screens become child fragments of this host.
     */
    override val screenSwitcher: FragmentScreenSwitcher by lazy(LazyThreadSafetyMode.NONE) {
        FragmentScreenSwitcher(
            viewModel.navigator.navigationFactory,
            childFragmentManager,
            containerId)
    }

    override val containerId = ru.simtelecom.next.client.android.R.id.container_h

    /**
     * Each screen object is created once per fragment instance and reused on every reset. Ids with
     * no entry, such as action_close and action_exit, make onDrawerItemClick return false.
     */
    private val tabsMap: Map<Int, Screen> = mapOf(
        R.id.action_dash to DashboardScreen(),
        R.id.action_settings to SettingsScreen(),
        R.id.action_roaming to RoamingScreen(),
        R.id.action_tariffs to TariffScreen(),
        R.id.action_chat to ChatScreen(),
        R.id.action_notifications to NotificationsScreen(),
        R.id.action_replenish to PaymentCardScreen(false, -1),
        R.id.action_history to HistoryScreen(),
        R.id.action_promocodes to PromoScreen(),
        R.id.action_faq to FaqScreen(),
        R.id.action_contacts to ContactsScreen()
    )

    private val drawerKeyboardListener = object : DrawerLayout.DrawerListener {
        override fun onDrawerStateChanged(newState: Int) {}

        // Runs on every slide step, so the keyboard is hidden as soon as the drawer starts moving.
        // The activity check skips this while the fragment is detached.
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            activity?.let {
                val view = requireView().findViewById<NavigationView>(R.id.navView)
                it.hideKeyboard(view)
            }
        }

        override fun onDrawerClosed(drawerView: View) {}

        override fun onDrawerOpened(drawerView: View) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_navigation_host, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On each counter success the promo item is first made visible and then hidden again
        // unless the count is positive. For a count of 3 the counter layout becomes the item's
        // action view and its text is left_promos_counter formatted with 3; for 0 the item stays
        // hidden.
        observe(this) {
            counter.onSuccess { count ->
                val navigationView = requireView().findViewById<NavigationView>(R.id.navView)
                navigationView.menu.findItem(R.id.action_promocodes).isVisible = true

                if (count > 0) {
                    navigationView.menu.findItem(R.id.action_promocodes).setActionView(R.layout.promo_counter)

                    val notifCount = navigationView.menu.findItem(R.id.action_promocodes).actionView
                        .findViewById<TextView>(R.id.promoCounter)
                    notifCount.text = getString(R.string.left_promos_counter, count)
                } else {
                    navigationView.menu.findItem(R.id.action_promocodes).isVisible = false
                }
                viewModel.select(0)
            }

            notificationsCount.onSuccess {
                updateNotificationIconBadge(it)
            }
        }
        // Only on first creation: the drawer view starts hidden and the stack is reset to the
        // dashboard. On recreation the existing child fragments are kept and no reset happens.
        if (savedInstanceState == null) {
            requireView().findViewById<NavigationView>(R.id.navView).visibility = View.GONE

            viewModel.navigate { reset(DashboardScreen()) }
        }
        // The phone text view comes from header 0 of the drawer, and its mask is enabled before
        // the stored phone is written into it.
        val phoneTv =
            requireView().findViewById<NavigationView>(R.id.navView).getHeaderView(0)
                .findViewById<TextView>(ru.simtelecom.next.client.android.R.id.phoneTv)
        phoneTv.enableMask()
        phoneTv.text = Prefs.User.phone.toPhone()
        requireView().findViewById<NavigationView>(R.id.navView).setNavigationItemSelectedListener {
            onDrawerItemClick(it)
        }
        updateChatIconBadge()
        requireView().findViewById<DrawerLayout>(R.id.drawerLayout).addDrawerListener(drawerKeyboardListener)
    }

    /**
     * Public so other code can refresh the chat badge; the count is read from Prefs on each call
     * rather than observed.
     */
    fun updateChatIconBadge() {
        val menu = requireView().findViewById<NavigationView>(R.id.navView).menu
        val chatMenuItem = menu.findItem(R.id.action_chat)
        // The menu icon has to be a LayerDrawable for setBadgeCount, otherwise this cast throws
        // ClassCastException.
        val icon = chatMenuItem.icon as LayerDrawable
        requireActivity().setBadgeCount(icon, Prefs.User.unreadMessageCount.toString())
    }

    private fun updateNotificationIconBadge(unreadNotificationsCount: Int) {
        log("updateNotificationIconBadge $unreadNotificationsCount")

        val menu = requireView().findViewById<NavigationView>(R.id.navView).menu
        val chatMenuItem = menu.findItem(R.id.action_notifications)
        val icon = chatMenuItem.icon as LayerDrawable
        requireActivity().setBadgeCount(icon, unreadNotificationsCount.toString())

        // The dashboard draws its own notification indicator, so it is refreshed too when it is
        // the fragment on screen.
        val fragment = this.screenSwitcher.getCurrentFragment()
        if (fragment is DashboardFragment)
            fragment.updateNotificationIndicatorState()
    }

    /**
     * Menu item 0 is checked, on the expectation that it is the dashboard item, to match the reset
     * below.
     */
    private fun onSuccessAuth() {
        requireView().findViewById<DrawerLayout>(R.id.drawerLayout)
            .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        val navigationView = requireView().findViewById<NavigationView>(R.id.navView)
        val menuItem = navigationView.menu.getItem(0)
        menuItem.isChecked = true

        viewModel.navigate { reset(tabsMap[R.id.action_dash]!!) }
    }

    /**
     * Only a CodeEntryScreen result triggers anything, and its payload is ignored.
     */
    override fun onScreenResult(screenClass: Class<out Screen>?, result: ScreenResult?) {
        when (screenClass) {
            CodeEntryScreen::class.java -> {
                onSuccessAuth()
            }
        }
    }

    /**
     * Hiding and then showing the view makes sure the drawer, hidden on first creation, is
     * visible. The open call is posted so it runs on a later main-loop pass, after that visibility
     * change.
     */
    fun onDrawerClick() {
        requireView().findViewById<NavigationView>(R.id.navView).visibility = View.GONE
        requireView().findViewById<NavigationView>(R.id.navView).visibility = View.VISIBLE
        requireView().findViewById<NavigationView>(R.id.navView).post {
            requireView().findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, true)
        }
    }

    /**
     * Returns true when the item was handled. The roaming case returns early while resources are
     * not saved, so no navigation happens and the item is not checked. The close and exit cases
     * fall through to the map lookup, find no screen and return false.
     */
    private fun onDrawerItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_close -> requireView().findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawers()

            R.id.action_roaming -> {
                if (!Prefs.FilesEtag.isFilesSaved) {
                    Toast.makeText(requireActivity(), R.string.error_loading_resources, Toast.LENGTH_SHORT).show()
                    mainViewModel.verifyFilesLoading()
                    return true
                }
            }

            R.id.action_exit -> {
                requireView().findViewById<DrawerLayout>(R.id.drawerLayout)
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                viewModel.logout()
            }
        }

        tabsMap[item.itemId]?.let {
            viewModel.navigate {
                // reset runs in a coroutine on the main dispatcher, and closing the drawer is
                // posted to the container so it runs on a later pass. For example, tapping history
                // resets the stack to HistoryScreen, checks the item and returns true.
                GlobalScope.launch(Dispatchers.Main) {
                    reset(it)

                    requireView().findViewById<FrameLayout>(R.id.container_h).post {
                        requireView().findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawers()
                    }
                }
            }


            item.isChecked = true
            return true
        }
        return false
    }

    override fun onDestroyView() {
        // Removed before calling super so that requireView still returns this fragment's view.
        requireView().findViewById<DrawerLayout>(R.id.drawerLayout).removeDrawerListener(drawerKeyboardListener)
        super.onDestroyView()
    }
}
