/*
 * Shows a horizontal list of tariffs inside a scroll view, plus an optional selected country with
 * its flag and price, by observing the view model's state and rebuilding the list on each
 * successful result. The success, loading and error branches drive the views, while clicks on the
 * search area, the clear icon, the expand arrow and each tariff item go back to the view model.
 * The expand flag lives in the state's tariffState: initUI seeds it from the arrow before
 * observing starts, and every item build reads it. The scroll offset is written into the
 * fragment's arguments on stop and read back after the first layout with a non-zero height.
 */
package com.norretra.next.presentation.tariffs.tarifftab

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norretra.next.R
import com.norretra.next.framework.data.onError
import com.norretra.next.framework.data.onLoading
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.delegates.fragment.setToolbarEnabled
import com.norretra.next.framework.dpToPx
import com.norretra.next.framework.visible
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.tariffs.tarifftab.recyclermodels.OffsetItemDecoration
import com.norretra.next.presentation.tariffs.tarifftab.recyclermodels.tariffItem
import kotlinx.android.synthetic.main.tariff_tab_fragment.*
import java.util.Locale
import androidx.core.widget.NestedScrollView

class TariffTabFragment : BaseFragment<TariffTabViewState, TariffTabViewModel>(
    TariffTabViewModel::class.java
) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tariff_tab_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()

        observe(this) {
            data.onSuccess {
                if (it.tariffData.isNotEmpty()) {
                    // Decorations are added only on the first non-empty result; without this check
                    // each refresh would stack another divider and offset decoration.
                    if (recyclerMainParams.itemDecorationCount == 0) {
                        val linesDecorator = DividerItemDecoration(requireActivity(), DividerItemDecoration.HORIZONTAL)
                        linesDecorator.setDrawable(ResourcesCompat.getDrawable(resources, R.drawable.empty_divider_horizontal, null)!!)
                        recyclerMainParams.addItemDecoration(linesDecorator)
                        // Index 0 places the offset decoration ahead of the divider in the
                        // decoration order.
                        recyclerMainParams.addItemDecoration(OffsetItemDecoration(requireActivity().dpToPx(16)), 0)
                    }
                    recyclerMainParams.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }
                arrowExpandRv.isChecked = tariffState.isExpanded
                insertData(it.tariffData)
                detailedNumbersContent.visible(true)
                // Registered again on every success; it stores the arrow's current checked state
                // as tariffState and rebuilds the list so each item picks it up through
                // isExpanded.
                arrowExpandRv.setOnClickListener {
                    tariffState = TariffItemState(arrowExpandRv.isChecked)
                    recyclerMainParams.requestModelBuild()
                }

                hideSwipeRefresh()
            }.onLoading {
                switchBar.visible(true)
            }.onError {
                hideSwipeRefresh()
            }
            countryWithPrice.onSuccess {
                it.let {
                    countryName.text = it.name
                    divider.visible(true)
                    countryPrice.text = it.price
                    searchIcon.setImageResource(R.drawable.ic_clear_search)
                    // Locale.ROOT keeps the lowercased asset name the same on every device locale,
                    // so a code such as "TR" maps to flags/tr.png even under a Turkish locale.
                    flagIv.setImageDrawable(Drawable.createFromStream(requireContext().assets.open("flags/${it.code.toLowerCase(Locale.ROOT)}.png"), null))
                }
            }
        }

        searchContainer.setOnClickListener {
            viewModel.openSearchScreen()
        }


        searchIcon.setOnClickListener {
            // A non-empty country name means a country is selected, so the icon clears it locally
            // and in the view model; otherwise the same icon opens search.
            if (countryName.text.isNotEmpty()) {
                flagIv.setImageDrawable(null)
                countryPrice.text = ""
                countryName.text = ""
                divider.visible(false)
                searchIcon.setImageResource(R.drawable.ic_search)
                viewModel.dropContryPrice()

            } else
                viewModel.openSearchScreen()
        }

    }


    private fun hideSwipeRefresh() {
        // The synthetic view can be null once the layout is gone, and refreshing is switched off
        // only when it is actually running.
        if (swipeLayout != null && swipeLayout.isRefreshing)
            swipeLayout?.isRefreshing = false
    }

    /**
     * Each tariff becomes one item keyed by its code: for main parameters ["10 GB", "Calls",
     * "SMS"] the internet line is "10 GB" and the description is "Calls\nSMS", while an empty list
     * gives a null internet line and an empty description.
     */
    private fun insertData(tariffs: List<TariffData>) {
        recyclerMainParams.withModels {

            tariffs.forEach {
                val mainParams = it.mainParameters
                tariffItem {
                    id(it.code)
                    title(it.name)
                    internetParam(mainParams.firstOrNull())
                    description(mainParams.drop(1).joinToString("\n"))
                    detailParams(it.detailParameters)
                    isExpanded(viewModel.state.tariffState)
                    // A null cost leaves the cost unset; otherwise cost 300 with currency "X"
                    // shows "300 X", and without a currency just "300".
                    if (it.cost != null)
                        cost(listOfNotNull(it.cost, it.currency).joinToString(" "))
                    current(it.active)
                    clickListener {
                        viewModel.changeTariff(it)
                    }
                }
            }
        }
    }


    private fun initUI() {
        swipeLayout?.setOnRefreshListener {
            viewModel.reload()
        }
        val state = viewModel.state
        // Runs before the observer is registered, so the first build already has an expand flag
        // that matches the arrow.
        state.tariffState = TariffItemState(arrowExpandRv.isChecked)
        // Restores the scroll position once the list has been laid out with a non-zero height
        recyclerMainParams.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val measuredHeight = recyclerMainParams?.measuredHeight
                if (measuredHeight != null && measuredHeight > 0) {
                    recyclerMainParams.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Hides the bar that the loading branch shows, once the list has real height.
                    switchBar?.visible(false)
                    main_scroll.restorePosition(arguments)
                }
            }
        })
    }

    init {
        // Runs at construction, before any lifecycle callback.
        setToolbarEnabled(false)
    }



    override fun onStop() {
        super.onStop()
        // Storing the offset in the arguments bundle lets the next onViewCreated of this fragment
        // restore it.
        main_scroll.savePosition(arguments)
    }

}

/**
 * Saves the pair [scrollX, scrollY] under one key; a null bundle saves nothing.
 */
fun NestedScrollView.savePosition(bundle: Bundle?) {
    bundle?.run {
        putIntArray(SCROLL_VIEW_POSITION, intArrayOf(scrollX, scrollY))
    }
}

fun NestedScrollView.restorePosition(bundle: Bundle?) {
    bundle?.run {
        // The scroll is posted so it runs after the current layout pass; a null bundle or a
        // missing key leaves the position unchanged.
        getIntArray(SCROLL_VIEW_POSITION)?.let { post { scrollTo(it[0], it[1]) } }
    }
}

private const val SCROLL_VIEW_POSITION = "SCROLL_VIEW_POSITION"
