/*
 * Shows a paged, sortable history list grouped under date headers, where tapping an entry toggles
 * it as the one selected entry. onViewCreated wires back navigation, pull-to-refresh and an
 * observer on the view model state; each successful data emission rebuilds details, then
 * fillHistory replaces the header decoration and fillRecycler redraws the models. Scrolling to the
 * end asks the view model for more history, and the sort spinner is built from the first
 * successful options result. Selection survives reloads through currentSelected, which is matched
 * against the rebuilt list.
 */
package com.norretra.next.presentation.history.detailHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ProgressBar
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norretra.next.R
import com.norretra.next.environment.firebase.EndlessRecyclerOnScrollListener
import com.norretra.next.framework.data.onError
import com.norretra.next.framework.data.onLoading
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.delegates.fragment.setToolbarEnabled
import com.norretra.next.framework.displaySize
import com.norretra.next.framework.format
import com.norretra.next.framework.visible
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.customViews.NextEpoxyRecycler
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.history.swipeview.HistoryDetailItemMeasureModel_

class HistoryDetailFragment :
    BaseFragment<HistoryDetailViewState, HistoryDetailViewModel>(HistoryDetailViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.history_detail_fragment, container, false)
    }

    /**
     * Assigned only in the data success branch, and fillHistory and fillRecycler read it, so
     * calling either before the first success throws UninitializedPropertyAccessException.
     */
    lateinit var details: List<HistoryEpoxyItem>
    /**
     * Stays null until options first succeed, and it then guards against building the spinner
     * adapter and listener a second time.
     */
    var optionsAdapter: OptionsAdapter? = null
    /**
     * Keeps the tapped entry across list rebuilds, because the isSelected flags are lost whenever
     * details is replaced.
     */
    var currentSelected: HistoryEpoxyItem? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val xmlView = requireView()

        xmlView.findViewById<Toolbar>(R.id.toolbarHistory).setNavigationOnClickListener {
            viewModel.navigate { goBack() }
        }

        val spinner = xmlView.findViewById<Spinner>(R.id.spinner)
        spinner.dropDownWidth =
            context!!.displaySize().x

        xmlView.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            .setOnRefreshListener { viewModel.reloadHistory() }

        // The block handles both data and options on every state emission, so each branch must
        // tolerate running repeatedly.
        observe(this) {
            data.onSuccess { detailData ->
                requireView().findViewById<ProgressBar>(R.id.dashProgress)
                    .visible(false)

                // A fresh list replaces the old one, so earlier selection flags are gone until
                // fillRecycler restores them from currentSelected.
                details = detailData.historyDetails.map {
                    HistoryEpoxyItem(it)
                }
                // Must follow the assignment above, because the header callback captures the list
                // that is current at this call.
                fillHistory()

                // Refreshing is cleared on both success and error, so the pull-to-refresh
                // indicator never stays stuck.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
                    .isRefreshing = false
            }
                .onLoading {
                    requireView().findViewById<ProgressBar>(R.id.dashProgress)
                        .visible(true)
                }
                .onError {
                    requireView().findViewById<ProgressBar>(R.id.dashProgress)
                        .visible(false)

                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
                        .isRefreshing = false
                }
            // This runs on every state emission, so the listener added last replaces the earlier
            // ones and one scroll asks for one page.
            requireView().findViewById<NextEpoxyRecycler>(R.id.recyclerOperations).apply {
                val lm = layoutManager as LinearLayoutManager
                clearOnScrollListeners()
                addOnScrollListener(object : EndlessRecyclerOnScrollListener(lm) {
                    override fun onLoadMore(currentPage: Int) {
                        // currentPage is ignored here, so the view model decides which page comes
                        // next.
                        viewModel.getHistory()
                    }

                })
            }

            // Later options emissions are ignored once the adapter exists, and the listener keeps
            // using the list from the first success.
            options.onSuccess { options ->
                if (optionsAdapter == null) {
                    optionsAdapter = OptionsAdapter(
                        context!!,
                        R.layout.option_item, options
                    )
                    requireView().findViewById<Spinner>(R.id.spinner).adapter = optionsAdapter

                    requireView().findViewById<Spinner>(R.id.spinner).onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>, view: View?,
                            pos: Int, id: Long
                        ) {
                            // Clears every flag first, so exactly one option ends up marked
                            // selected before the sort is requested.
                            options.forEach { it.selected = false }
                            options[pos].selected = true
                            viewModel.sortHistory(options[pos].historyType)
                        }

                        override fun onNothingSelected(arg0: AdapterView<*>) {}
                    }
                }
            }
        }
    }

    fun fillHistory() {

        // Removes every decoration first, so headers built for an earlier list do not stack under
        // the new one.
        while (requireView().findViewById<NextEpoxyRecycler>(R.id.recyclerOperations)
                .itemDecorationCount > 0
        ) {
            requireView().findViewById<NextEpoxyRecycler>(R.id.recyclerOperations)
                .removeItemDecorationAt(0)
        }

        val headerHeight = resources.getDimensionPixelSize(
            R.dimen.recycler_section_header_height
        )
        val sectionCallback = getSectionCallback(details)
        val itemDecoration = RecyclerSectionItemDecoration(
            headerHeight,
            true, sectionCallback
        )

        requireView().findViewById<NextEpoxyRecycler>(R.id.recyclerOperations)
            .addItemDecoration(itemDecoration)

        // Resets flags on the current list, and fillRecycler then re-marks only the remembered
        // entry.
        details.filter { it.isSelected == true }.forEach { it.isSelected = false }

        fillRecycler()
    }

    fun fillRecycler() {

        if (currentSelected != null) {
            // Matches by historyDetail equality and marks only the first match, even when entries
            // are duplicates.
            details.firstOrNull { it.historyDetail == currentSelected!!.historyDetail }?.isSelected = true
        }
        requireView().findViewById<NextEpoxyRecycler>(R.id.recyclerOperations).withModels {
            // Model ids are list positions, so the same index in a rebuilt list maps to the same
            // model id.
            details.forEachIndexed { index, card ->
                HistoryDetailItemMeasureModel_()
                    .id(index)
                    .info(card.historyDetail.info)
                    .price(card.historyDetail.price)
                    .icon(card.historyDetail.icon)
                    .detailIcon(card.historyDetail.detailIcon)
                    .coutry(card.historyDetail.country)
                    .isSelected(card.isSelected)
                    .clickListener {
                        // Toggles the tapped entry. Tapping a selected entry yields false, which
                        // clears every flag and resets currentSelected to null. Tapping a
                        // different entry clears the old one and selects this one.
                        val isSelected = !details[index].copy().isSelected
                        details.filter { it.isSelected }.forEach { it.isSelected = false }
                        details[index].isSelected = isSelected
                        currentSelected = if (isSelected) details[index] else null
                        // Rebuilds all models so the new flags appear, and this call also
                        // re-applies currentSelected.
                        fillRecycler() }
                    .detailInfo(card.historyDetail.detailMessage)
                    .addTo(this)

            }
        }

    }

    private fun getSectionCallback(list: List<HistoryEpoxyItem>): RecyclerSectionItemDecoration.SectionCallback {
        return object : RecyclerSectionItemDecoration.SectionCallback {
            override fun isSection(position: Int): Boolean {
                // A header starts at position 0 and wherever the formatted date differs from the
                // previous entry, so formatted dates A, A, B give sections at 0 and 2.
                return position < list.size && list.isNotEmpty() &&
                        (position == 0
                                || format(list[position].historyDetail.date) !=
                                format(list[position - 1].historyDetail.date))
            }

            override fun getSectionHeader(position: Int): CharSequence {
                var pos = position
                // Out-of-range positions are clamped to the last entry. On an empty list lastIndex
                // is -1, which is why the check below also returns an empty header when pos is
                // negative.
                if (pos >= list.size) pos = list.lastIndex
                return if (pos < 0 || list.isEmpty()) {
                    ""
                } else format(list[pos].historyDetail.date)
            }
        }
    }

    init {
        // Runs when the fragment is constructed, before any view exists.
        setToolbarEnabled(false)
    }

}
