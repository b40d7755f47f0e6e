/*
 * Shows the user's balance history in an Epoxy-backed list whose first row is a swipe header. A
 * scroll-offset stream from the layout manager expands and collapses that header. Observed view
 * state decides what the list shows: a loading placeholder, no change, or balance rows built from
 * the first history entry. Each resume calls init on the view model again, and two navigation
 * buttons are added only while the stored addition token is empty.
 */
package com.norretra.next.presentation.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.BackPressHandler
import com.norretra.next.framework.BackPressHandlerImpl
import com.norretra.next.framework.data.onEmpty
import com.norretra.next.framework.data.onLoading
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.delegates.fragment.setTitle
import com.norretra.next.framework.visible
import com.norretra.next.presentation.DetailInformationScreen
import com.norretra.next.presentation.HistoryDetailScreen
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.customViews.NextEpoxyRecycler
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.dashboard.Balance
import com.norretra.next.presentation.history.swipeview.OverscrollLayoutManager
import com.norretra.next.presentation.history.swipeview.SwipeView
import com.norretra.next.presentation.history.swipeview.SwipeViewModel_
import com.norretra.next.presentation.roaming.roamingtab.recyclermodels.ButtonItemModel_
import com.airbnb.epoxy.EpoxyController
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class HistoryFragment : BaseFragment<HistoryViewState, HistoryViewModel>(HistoryViewModel::class.java),
    BackPressHandler by BackPressHandlerImpl() {

    init {
        setTitle(R.string.history)
    }

    /**
     * True while the stored addition token is empty; both list builds use this to decide whether
     * to add the detail and all-operations buttons.
     */
    private fun notAdditionNumber(): Boolean {
        return Prefs.User.additionToken.isEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recycler = requireView().findViewById<NextEpoxyRecycler>(R.id.recyclerHistory)
        val linearLayoutManager = OverscrollLayoutManager(requireActivity())
        // Overscroll past the top expands the swipe header, scrolling back collapses it
        val scrollListener =
            linearLayoutManager.observeOffset()
                .debounce(150L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    (requireView().findViewById<NextEpoxyRecycler>(R.id.recyclerHistory)?.layoutManager)?.findViewByPosition(
                        0
                    )?.let { view ->
                        if (view is SwipeView) {
                            // Offsets are debounced by 150 ms, repeats are dropped, and the rest
                            // are handled on the main thread. An offset below -5 expands the
                            // header and zero or more collapses it, so -5 through -1 leaves it as
                            // it is: a slight pull of -3 changes nothing.
                            if (it < -5) {
                                view.expand()
                            } else if (it >= 0) {
                                view.collapse()
                            }
                        }
                    }
                }
        connect(scrollListener)
        // The listener never holds this manager; on each emission it looks it up again through the
        // recycler, then asks it for the view at position 0.
        recycler.layoutManager = linearLayoutManager

        // Size is not fixed, since each rebuild can change how many rows there are.
        requireView().findViewById<NextEpoxyRecycler>(R.id.recyclerHistory).setHasFixedSize(false)

        observe(this) {
            data.onSuccess {
                when {
                    // A null success payload shows a loading row keyed by its string resource,
                    // with the buttons using small dividers.
                    it == null -> requireView().findViewById<NextEpoxyRecycler>(R.id.recyclerHistory)
                        ?.withModels {
                            HistoryLoadingItemModel_()
                                .id(R.string.loading_history_info)
                                .addTo(this)
                            if (notAdditionNumber()) {
                                addButtons(this, true)
                            }
                        }
                    // An empty list leaves the current models untouched, but the progress bar
                    // below is still hidden.
                    it.isEmpty() -> {
                        // data is success, but it's empty
                    }
                    else -> mapBalance(it.first().balances, it)
                }
                requireView().findViewById<ProgressBar>(R.id.historyProgress).visible(false)
            }?.onEmpty {
                println()
            }?.onLoading {
                // Only the loading state shows the progress bar; every success branch hides it,
                // including null and empty.
                requireView().findViewById<ProgressBar>(R.id.historyProgress).visible(true)
            }
        }
    }

    /**
     * Rebuilds the whole list from one set of balances: the swipe header first, then one row per
     * balance, then the optional buttons. Each call also fades the recycler from 40% to full
     * opacity over one second.
     */
    private fun mapBalance(balances: List<Balance>, historyData: List<HistoryData>) {
        val anim = AlphaAnimation(0.4f, 1.0f)
        anim.interpolator = DecelerateInterpolator()
        anim.duration = 1000L
        requireView().findViewById<NextEpoxyRecycler>(R.id.recyclerHistory)?.startAnimation(anim)
        requireView().findViewById<NextEpoxyRecycler>(R.id.recyclerHistory)?.withModels {
            SwipeViewModel_()
                .id(0L)
                .mapHistory(historyData)
                .callback {
                    // The header's callback runs this method again with the balances it passes
                    // back and the same history, so those balances replace the rows below the
                    // header.
                    mapBalance(it, historyData)
                }
                .addTo(this)
            // Rows are keyed by balance name so Epoxy can match them across rebuilds, and the name
            // also chooses the progress drawable in HistoryItem.
            balances.forEach { balance ->
                HistoryItemModel_()
                    .id(balance.name)
                    .title(balance.localizedName)
                    .left(balance.left)
                    .progress(ProgressData(balance.progress, balance.name))
                    .addTo(this)
            }
            if (notAdditionNumber()) {
                addButtons(this, false)
            }
        }
    }

    /**
     * Adds two buttons with fixed ids 103 and 104 to the given controller. small sets their
     * divider style: true in the loading layout, false after balances.
     */
    private fun addButtons(controller: EpoxyController, small: Boolean) {
        ButtonItemModel_()
            .id(103L)
            .text(R.string.get_detail)
            .smallDividers(small)
            .clickListener {
                viewModel.navigate { goForward(DetailInformationScreen()) }
            }
            .addTo(controller)

        ButtonItemModel_()
            .id(104L)
            .text(R.string.all_operations)
            .clickListener {
                viewModel.navigate { goForward(HistoryDetailScreen()) }
            }
            .smallDividers(small)
            .addTo(controller)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so init is called each time the screen
        // returns.
        viewModel.init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.history_fragment, container, false)
    }
}
