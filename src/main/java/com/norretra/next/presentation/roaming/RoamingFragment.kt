/*
 * Shows roaming zones as swipeable tabs above an expandable map and keeps the tab strip's look in
 * step with the map's state. RoamingViewModel state feeds the pager adapter. On the first
 * successful load it wires the TabLayout, builds custom tab views and schedules the map fragment.
 * RoamingSharedViewModel, taken from a Toothpick scope keyed by this fragment's scope tag, carries
 * the map's expansion state and the tab selection. A COLLAPSED map switches the tabs to a dark
 * scheme and any other state back to light, tracked by isDark. onStop cancels a pending map insert
 * and saves the selected tab in the arguments.
 */
package com.norretra.next.presentation.roaming

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.norretra.next.R
import com.norretra.next.framework.BackPressHandler
import com.norretra.next.framework.BackPressHandlerImpl
import com.norretra.next.framework.arch.attachToScope
import com.norretra.next.framework.color
import com.norretra.next.framework.data.onLoading
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.delegates.fragment.getScopeTag
import com.norretra.next.framework.delegates.fragment.setMenu
import com.norretra.next.framework.delegates.fragment.setOnMenuClick
import com.norretra.next.framework.delegates.fragment.setTitle
import com.norretra.next.framework.visible
import com.norretra.next.module.ViewModelModule
import com.norretra.next.presentation.SearchCountryScreen
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.customViews.ExpandableLayout
import com.norretra.next.presentation.roaming.map.HelloMapFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.roaming_fragment.*
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import toothpick.Toothpick
import ru.simtelecom.next.client.android.R as ClientR

private const val TAB_POSITION = "TAB_POSITION"

class RoamingFragment : BaseFragment<RoamingViewState, RoamingViewModel>(RoamingViewModel::class.java), BackPressHandler by BackPressHandlerImpl() {

    /**
     * Parent for delayed coroutines; onStop cancels only its children, so the job itself stays
     * usable after a restart.
     */
    val job: CompletableJob
    /**
     * True while the dark scheme from turnDark is applied; turnDark and turnLight return early
     * when it already matches.
     */
    var isDark: Boolean = false
    /**
     * Y of the last ACTION_DOWN seen by touchListenerMinimizeMap; 0 means no gesture start is
     * recorded.
     */
    var scrollMinimizeMapStartY = 0f

    /**
     * Created on first access, which happens in onViewCreated: opens the scope named by
     * getScopeTag, installs a module for the shared model and attaches the instance to this
     * fragment.
     */
    val sharedViewModel: RoamingSharedViewModel by lazy {
        Toothpick.openScope(getScopeTag()).run {
            installModules(ViewModelModule(RoamingSharedViewModel::class.java))
            getInstance(RoamingSharedViewModel::class.java).attachToScope(this@RoamingFragment)
        }
    }

    init {
        setMenu(R.menu.roaming)
        setTitle(R.string.roaming)
        job = Job()
    }

    /**
     * Built with childFragmentManager so tab pages are children of this fragment; NONE skips
     * synchronization on first access.
     */
    val adapter: RoamingPagerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RoamingPagerAdapter(requireContext(), childFragmentManager)
    }

    /**
     * Extends the ViewPager-syncing listener so selecting a tab still switches pages, and adds
     * styling and state updates on top.
     */
    val tabSelected = object : TabLayout.ViewPagerOnTabSelectedListener(roamingPager) {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.run {
                findViewById<TextView>(ClientR.id.tabTitleTv)?.run {
                    setTextColor(this@RoamingFragment.resources.getColor(R.color.unselected_tab_text_color))
                    typeface = Typeface.create("sans-serif-thin", Typeface.NORMAL)
                }
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            // Publishes to tabStateLiveData only when the position differs from the view state's
            // tabPosition, so a selection the state already records does not notify observers
            // again.
            if (tab.position != viewModel.state.tabPosition) sharedViewModel.tabStateLiveData.value = tab.position
            viewModel.onTabSelected(tab.position, sharedViewModel)
            // While dark, turnLight restores every tab and itself highlights the selected one, so
            // highlightTab is needed only in the light case.
            if (isDark) turnLight() else highlightTab(tab)
            // Reopens a collapsed map to HALF; the observer in onViewCreated then applies that
            // state to mapContainer.
            if (sharedViewModel.expandableMapStateLiveData.value == ExpandableLayout.State.COLLAPSED) sharedViewModel.expandableMapStateLiveData.value =
                    ExpandableLayout.State.HALF
        }
    }

    /**
     * Ignores null tabs and tabs without a tabTitleTv. Uses white text for the dark scheme,
     * otherwise the primary colour.
     */
    fun highlightTab(tab: TabLayout.Tab?, isDark: Boolean = false) {
        tab?.customView?.run {
            findViewById<TextView>(ClientR.id.tabTitleTv)?.run {
                val hexColor = if (isDark) R.color.white else R.color.colorPrimary
                setTextColor(this@RoamingFragment.resources.getColor(hexColor))
                typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.roaming_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListenerMinimizeMapScrolling()
        // Hands the shared model this fragment's RoamingViewModel before anything else, since
        // selectCountry calls through that lateinit field.
        sharedViewModel.run {
            roamingViewModel = viewModel
            expandableMapStateLiveData.observe(
                this@RoamingFragment,
                Observer { state: ExpandableLayout.State? ->
                    state?.let { next ->
                        if (next != mapContainer.state) {
                            mapContainer.updateViewWithState(next)
                            if (next == ExpandableLayout.State.COLLAPSED) {
                                turnDark()
                            } else {
                                turnLight()
                            }
                        }
                    }
                })
        }
        observe {
            roam.onSuccess {
                roamingProgress.visible(false)
                adapter.data = it
                // A pager with no adapter marks the first load. The pager is linked before its
                // adapter is set, so the TabLayout picks up the adapter and creates the tabs that
                // initTabViews then fills; the map is then scheduled with the current zone.
                if (roamingPager?.adapter == null) {
                    initTabLayout()
                    roamingPager.adapter = adapter
                    initTabViews()
                    currentZone.onSuccess {temp->
                        launchMapFragment(temp)
                    }
                } else {
                    // On later loads, tab views are rebuilt only when the first tab has no custom
                    // view, as happens once tabs are recreated for the changed data.
                    if (tabLayout.tabCount > 0) {
                        tabLayout.getTabAt(0)?.customView ?: initTabViews()
                    }
                }
            }.onLoading {
                roamingProgress.visible(true)
            }
            // The menu handler is installed only after the country list loads, and it captures
            // that list for SearchCountryScreen.
            countries.onSuccess { countries ->
                setOnMenuClick {
                    viewModel.navigate {
                        goForward(SearchCountryScreen(countries))
                    }
                    true
                }
            }
        }
        // User changes to the map flow into the shared live data, and the observer above turns
        // them into tab-scheme updates.
        mapContainer.onStateChangeListener = { sharedViewModel.expandableMapStateLiveData.value = it }
    }

    /**
     * Dims every tab's text, highlights the current page in white, paints the strip in the primary
     * colour and removes the toolbar shadow.
     */
    private fun turnDark() {
        if (isDark) return
        // The range includes tabCount; getTabAt returns null for that index, so the safe call
        // skips it.
        for (tabPosition in 0..tabLayout.tabCount) {
            tabLayout.getTabAt(tabPosition)?.customView?.run {
                findViewById<TextView>(ClientR.id.tabTitleTv)?.run {
                    setTextColor(requireActivity().color(R.color.unselected_tab_view_light))
                }
            }
        }
        highlightTab(tabLayout.getTabAt(roamingPager.currentItem), true)
        tabLayout.setBackgroundColor(requireActivity().color(R.color.colorPrimary))
        toolbar.elevation = 0f
        isDark = true
    }

    /**
     * Reverses turnDark: restores unselected colours, re-highlights the selected tab, makes the
     * strip transparent and sets toolbar elevation back to 5f.
     */
    private fun turnLight() {
        if (!isDark) return
        for (tabPosition in 0..tabLayout.tabCount) {
            tabLayout.getTabAt(tabPosition)?.customView?.run {
                findViewById<TextView>(ClientR.id.tabTitleTv)?.run {
                    setTextColor(requireActivity().color(R.color.unselected_tab_text_color))
                }
            }
        }
        highlightTab(tabLayout.getTabAt(tabLayout.selectedTabPosition))
        tabLayout.setBackgroundColor(requireActivity().color(R.color.transparent))
        toolbar.elevation = 5f
        isDark = false
    }

    /**
     * Gives each tab a view from the adapter, then highlights the tab that onStop saved in the
     * arguments.
     */
    private fun initTabViews() {
        for (tabPosition in 0..tabLayout.tabCount) {
            tabLayout.getTabAt(tabPosition)?.customView = adapter.getTabView(tabPosition)
        }
        val pos = roamingPager.currentItem
        // getInt returns 0 for a missing key, so the run branch is reached only when there are no
        // arguments.
        arguments?.getInt(TAB_POSITION)?.let {
            // A saved 0 looks the same as no saved value and falls back to currentItem; for
            // example saved 2 highlights tab 2, while saved 0 with currentItem 1 highlights tab 1.
            val currentTabPosition = if (it != 0) it else pos
            highlightTab(tabLayout.getTabAt(currentTabPosition))
        } ?: run {
            highlightTab(tabLayout.getTabAt(pos))
        }
    }

    /**
     * Collapses an expanded map when a touch ends above where it began. For example, down at y=400
     * and up at y=250 toggles an EXPANDED map.
     */
    private val touchListenerMinimizeMap: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(view: View?, mEvent: MotionEvent): Boolean {
            val y = mEvent.y // Y-coordinate

            when (mEvent.action) {
                MotionEvent.ACTION_DOWN -> scrollMinimizeMapStartY = y
                MotionEvent.ACTION_UP -> {
                    if (y < scrollMinimizeMapStartY) {
                        if (mapContainer.state == ExpandableLayout.State.EXPANDED) {
                            mapContainer.toggleState()
                        }
                    }
                    scrollMinimizeMapStartY = 0F
                }
            }
            // Consumes the event while a non-zero start is recorded; ACTION_UP resets the start to
            // 0 first, so the release itself is passed on.
            return scrollMinimizeMapStartY != 0F
        }
    }

    private fun initListenerMinimizeMapScrolling() {
        tabLayout.setOnTouchListener(touchListenerMinimizeMap)
        roamingPager.setOnTouchListener(touchListenerMinimizeMap)
    }

    private fun initTabLayout() {
        tabLayout.setupWithViewPager(roamingPager)
        tabLayout.addOnTabSelectedListener(tabSelected)
    }

    private fun launchMapFragment(zone: String?) {
        // Adds the map only when the mapView container is empty, so a repeated load does not stack
        // map fragments.
        if (childFragmentManager.findFragmentById(R.id.mapView) == null) {
            // The map fragment is added after a 500 ms delay. onStop cancels the children of `job`,
            // so a pending add does not run once the fragment is stopped.
            GlobalScope.launch(Dispatchers.Main + job) {
                delay(500)
                // commitAllowingStateLoss lets the add go ahead even if state was saved during the
                // delay.
                childFragmentManager.beginTransaction().add(R.id.mapView, HelloMapFragment.newInstance(zone)).commitAllowingStateLoss()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops a pending delayed map insert and records the selected tab for initTabViews to
        // restore.
        job.cancelChildren()
        val bundle = arguments
        bundle?.putInt(TAB_POSITION, tabLayout.selectedTabPosition)
    }

}
