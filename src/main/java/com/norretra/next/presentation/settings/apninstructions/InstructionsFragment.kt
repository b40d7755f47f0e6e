/*
 * Walks the user through APN setup steps in a ViewPager, with previous and next buttons and a
 * label showing the current step out of the total. Steps arrive through the view model's state: on
 * success a new InstructionsPagerAdapter is built and attached to the pager. Tapping the
 * show-instructions button swaps the initial group for the steps group. A page-change listener
 * keeps the next button's text, arrow and the step label in line with the selected page. On the
 * last page the next button closes the screen.
 */
package com.norretra.next.presentation.settings.apninstructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.norretra.next.R
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.visible
import com.norretra.next.framework.delegates.fragment.setIcon
import com.norretra.next.framework.delegates.fragment.setOnNavigationClick
import com.norretra.next.framework.delegates.fragment.setTitle
import com.norretra.next.presentation.base.BaseFragment

class InstructionsFragment :
    BaseFragment<InstructionsViewState, InstructionsViewModel>(InstructionsViewModel::class.java) {

    init {
        setTitle(R.string.apn_screen_title)
        setIcon(R.drawable.black_back)
        setOnNavigationClick { viewModel.navigate { goBack() } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.instructions_fragment, container, false)
    }

    /**
     * Set only in the steps success callback; onPageSelected and updateCurrentPagerIndicator read
     * it without a check, so they rely on steps having loaded first.
     */
    lateinit var pagerAdapter: InstructionsPagerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(this) {
            steps.onSuccess {
                // Each success builds a new adapter that replaces the previous one on the pager,
                // and the label is reset to step 1.
                pagerAdapter = InstructionsPagerAdapter(it)
                requireView().findViewById<ViewPager>(R.id.stepsPager).adapter = pagerAdapter
                updateCurrentPagerIndicator(1)
            }
        }

        requireView().findViewById<TextView>(R.id.showInstructionsButton).setOnClickListener {
            requireView().findViewById<Group>(R.id.stepsContainerGroup).visible(true)
            requireView().findViewById<Group>(R.id.zeroInitialStepGroup).visible(false)
        }

        requireView().findViewById<TextView>(R.id.nextSlideBtn).setOnClickListener {
            // pagerAdapter is only set after steps succeed, so a tap before that is ignored.
            if (!::pagerAdapter.isInitialized) return@setOnClickListener
            // On the last page, where currentItem equals count minus 1 (index 4 of a 5-step
            // adapter), the button leaves the screen instead of advancing.
            if (requireView().findViewById<ViewPager>(R.id.stepsPager).currentItem == pagerAdapter.count - 1) {
                viewModel.navigate { goBack() }
            } else {
                requireView().findViewById<ViewPager>(R.id.stepsPager).currentItem = requireView().findViewById<ViewPager>(R.id.stepsPager).currentItem + 1
            }
        }

        requireView().findViewById<TextView>(R.id.previousSlideBtn).setOnClickListener {
            // This button is hidden on step 1 by updateCurrentPagerIndicator, so it is only shown
            // when there is a page before the current one.
            requireView().findViewById<ViewPager>(R.id.stepsPager).currentItem = requireView().findViewById<ViewPager>(R.id.stepsPager).currentItem - 1
        }

        // Loaded once and reused for each page before the last, so the arrow can be put back after
        // the last page removed it.
        val arrowIcon = ContextCompat.getDrawable(requireContext(), R.drawable.gray_arrow_right)

        requireView().findViewById<ViewPager>(R.id.stepsPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // The last page turns the next button into close and drops its arrow, which
                // matches the click handler leaving the screen there.
                if (position == pagerAdapter.count - 1) {
                    requireView().findViewById<TextView>(R.id.nextSlideBtn).setText(R.string.close)
                    requireView().findViewById<TextView>(R.id.nextSlideBtn).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                } else {
                    requireView().findViewById<TextView>(R.id.nextSlideBtn).setText(R.string.further_btn)
                    requireView().findViewById<TextView>(R.id.nextSlideBtn).setCompoundDrawablesWithIntrinsicBounds(null, null, arrowIcon, null)
                }
                // Pager positions start at 0 while the label starts at 1, so page 0 is shown as
                // step 1.
                updateCurrentPagerIndicator(position + 1)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    /**
     * position starts at 1: a value of 1 hides the previous button, and the label is formatted
     * from position and the adapter's count, such as 2 and 5.
     */
    fun updateCurrentPagerIndicator(position: Int) {
        requireView().findViewById<TextView>(R.id.previousSlideBtn).visible(position != 1)
        requireView().findViewById<TextView>(R.id.currentSlideIndicatorTv).text = getString(R.string.apn_screen_step_indicator, position, pagerAdapter.count)
    }
}
