/*
 * Shows a two-page pager with a tariff tab and a services tab, and passes a country picked on the
 * country search screen to the view model. The pager adapter is created lazily and attached to the
 * ViewPager in onViewCreated. Its pages are child fragments held by childFragmentManager. Screen
 * results come in through ScreenResultListener and are filtered by source screen and result type
 * before they reach the view model.
 */
package com.norretra.next.presentation.tariffs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norretra.next.R
import com.norretra.next.framework.BackPressHandler
import com.norretra.next.framework.BackPressHandlerImpl
import com.norretra.next.framework.delegates.fragment.setElevation
import com.norretra.next.framework.delegates.fragment.setTitle
import com.norretra.next.presentation.BaseCountryResult
import com.norretra.next.presentation.SearchCountryScreen
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.tariffs.servicestab.ServicesTabFragment
import com.norretra.next.presentation.tariffs.tarifftab.TariffTabFragment
import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResult
import me.aartikov.alligator.listeners.ScreenResultListener

class TariffFragment : BaseFragment<TariffViewState, TariffViewModel>(TariffViewModel::class.java),
    BackPressHandler by BackPressHandlerImpl(), ScreenResultListener {

    init {
        setElevation(0f)
        setTitle(R.string.tariffs_and_services_title)
    }

    /**
     * Only a non-null result from SearchCountryScreen that is a BaseCountryResult reaches the view
     * model. Other screens and other result types are ignored without notice.
     */
    override fun onScreenResult(screenClass: Class<out Screen>?, result: ScreenResult?) {
        if (result != null) {
            when (screenClass) {
                SearchCountryScreen::class.java -> {
                    when(result) {
                        is BaseCountryResult -> viewModel.onScreenResult(result.country)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.tariffs_fragment, container, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(this) {

        }
        // requireView() returns the view that onCreateView inflated, so the pager lookup depends
        // on R.layout.tariffs_fragment containing R.id.viewPager.
        requireView().findViewById<ViewPager>(R.id.viewPager).apply {
            adapter = this@TariffFragment.adapter
        }
    }

    /**
     * The adapter is lazy, so its constructor, which reads childFragmentManager, first runs in
     * onViewCreated, once the fragment is attached.
     */
    private val adapter: TariffPagesAdapter by lazy { TariffPagesAdapter() }

    private inner class TariffPagesAdapter :
        FragmentPagerAdapter(childFragmentManager) {

        /**
         * Position 0 gives the tariff tab and position 1 gives the services tab. Any other
         * position falls back to TariffTabFragment, but getCount keeps positions to 0 and 1.
         */
        override fun getItem(position: Int): Fragment {
            when (position)
            {
                0 -> return TariffTabFragment()
                1 -> return ServicesTabFragment()
            }
            return TariffTabFragment()
        }

        /**
         * The titles must follow the same order as getItem. A position outside 0..1 gets a null
         * title.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            when (position) {
                0 -> {
                    return getString(R.string.tariff_tab_title)
                }
                1 -> {
                    return getString(R.string.services_tab_title)
                }
            }
            return null
        }

        /**
         * If a page is added, this count must change together with the branches in getItem and
         * getPageTitle.
         */
        override fun getCount(): Int = 2
    }
}
