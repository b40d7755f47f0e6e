/*
 * Shows one roaming operator zone on a tab: a country list, an Epoxy list of the zone's internet,
 * per-megabyte and call/SMS price blocks, and a list of current roaming balance packages. The zone
 * comes from the fragment arguments and is rendered as soon as the view exists. The view model is
 * then asked for balance packages, and the lists are re-rendered when its state emits data, a new
 * zone or switching progress. The expandable country list is tied to a map whose state lives in a
 * view model shared through the parent fragment's Toothpick scope: opening the list collapses the
 * map, and collapsing the list sets the map to HALF.
 */
package com.norretra.next.presentation.roaming.roamingtab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norretra.next.R
import com.norretra.next.data.RoamingRes.Zone.CountryInZone
import com.norretra.next.framework.rotate
import com.norretra.next.framework.data.onLoading
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.delegates.fragment.getScopeTag
import com.norretra.next.framework.delegates.fragment.setToolbarEnabled
import com.norretra.next.framework.fromDimen
import com.norretra.next.framework.formatDecimal
import com.norretra.next.framework.visible
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.customViews.ExpandableLayout
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.dashboard.MessageType
import com.norretra.next.presentation.dashboard.Type
import com.norretra.next.presentation.dashboard.recyclermodels.dashboardItemMeasure
import com.norretra.next.presentation.dashboard.recyclermodels.dashboardPayAsYouGo
import com.norretra.next.presentation.dashboard.recyclermodels.messageItem
import com.norretra.next.presentation.dashboard.recyclermodels.miniDashItem
import com.norretra.next.presentation.roaming.OperatorZone
import com.norretra.next.presentation.roaming.RoamingSharedViewModel
import com.norretra.next.presentation.roaming.roamingtab.recyclermodels.blueButtonItem
import com.norretra.next.presentation.roaming.roamingtab.recyclermodels.countryCheckableItem
import com.norretra.next.presentation.roaming.roamingtab.recyclermodels.countryHeaderItem
import com.norretra.next.presentation.roaming.roamingtab.recyclermodels.countryItem
import com.norretra.next.presentation.roaming.roamingtab.recyclermodels.roamingItemMeasure
import com.norretra.next.presentation.roaming.roamingtab.recyclermodels.roamingItemUnlimited
import com.airbnb.epoxy.EpoxyController
import kotlin.LazyThreadSafetyMode
import kotlin.TypeCastException
import kotlinx.android.synthetic.main.roaming_tab_fragment.view.*
import toothpick.Toothpick
import unnamed.log

class RoamingTabFragment : BaseFragment<RoamingTabViewState, RoamingTabViewModel>(
    RoamingTabViewModel::class.java
) {

    companion object {
        private const val ARG_OPERATOR_ZONE = "arg_operator_zone"

        /**
         * Puts the zone into the arguments Bundle as a Parcelable, so it is restored with the
         * fragment; onViewCreated reads it back under the same key.
         */
        fun newInstance(operatorZone: OperatorZone) = RoamingTabFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    ARG_OPERATOR_ZONE,
                    operatorZone
                )
            }
        }
    }

    init {
        setToolbarEnabled(false)
    }

    /**
     * Filled in onViewCreated before any method that dereferences it with !! runs; onStop writes
     * it back into the arguments.
     */
    private var operatorZone: OperatorZone? = null

    // The shared view model lives in the parent fragment's scope
    private val sharedRoamingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // parentFragment!! throws if this fragment is not hosted inside another fragment, so the
        // shared view model is only reachable after attachment to a parent.
        Toothpick.openScope(parentFragment!!.getScopeTag())
            .getInstance(
                RoamingSharedViewModel::class.java
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.roaming_tab_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().recyclerCountries.apply {
            layoutManager = LinearLayoutManager(
                this@RoamingTabFragment.context,
                RecyclerView.VERTICAL,
                false
            )
        }

        // A missing or null argument throws here rather than rendering an empty tab; every later
        // use of operatorZone!! relies on this assignment happening first.
        operatorZone = arguments?.getParcelable<OperatorZone>(ARG_OPERATOR_ZONE)
            ?: throw TypeCastException("null cannot be cast to non-null type com.norretra.next.presentation.roaming.OperatorZone")
        mapOperatorZone(operatorZone!!)
        // Requests the balance packages, which arrive later through data.onSuccess and are drawn
        // by mapCurrentBalance.
        viewModel.mapBalancePackages(operatorZone!!)
        // Each branch reacts to one part of the view state: data redraws the balance packages,
        // dataOperatorZone redraws the whole zone, and switching toggles the progress bar between
        // VISIBLE while loading and GONE on success.
        observe {
            data.onSuccess {
                mapCurrentBalance(it)
            }
            dataOperatorZone.onSuccess {
                mapOperatorZone(it)
            }
            switching.onLoading {
                requireView().switchBar.visibility = View.VISIBLE
            }.onSuccess {
                requireView().switchBar.visibility = View.GONE
            }
        }

        // Any non-null value on the shared tab state collapses this tab's country list; the value
        // itself is not inspected.
        sharedRoamingViewModel.tabStateLiveData.observe(this, Observer {
            it?.let {
                switchState(ExpandableLayout.State.COLLAPSED)
            }
        })

        requireView().countries.setOnClickListener {
            expandOrCollapseCountriesList()
        }

        // Must run after the click listener is set and before scrolling can change the map state,
        // since it first resets the list to collapsed and then starts following the shared map
        // state.
        restoreExpandableState(viewLifecycleOwner)

        requireView().recyclerRoamingData.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolling the data down shrinks a fully expanded map to half
                if (dy > 0) {
                    val value = sharedRoamingViewModel.expandableMapStateLiveData.value
                    if (value != null && value == ExpandableLayout.State.EXPANDED) {
                        sharedRoamingViewModel.changeState(
                            ExpandableLayout.State.HALF
                        )
                    }
                }
            }
        })
    }

    /**
     * Toggles the country list and drives the shared map the opposite way: an open list (SIXF)
     * becomes COLLAPSED with the map set to HALF, and any other list state opens to SIXF with the
     * map COLLAPSED.
     */
    private fun expandOrCollapseCountriesList() {
        if (requireView().recyclerCountriesContainer.state == ExpandableLayout.State.SIXF) {
            switchState(ExpandableLayout.State.COLLAPSED)
            sharedRoamingViewModel.changeState(
                ExpandableLayout.State.HALF
            )
        } else {
            switchState(ExpandableLayout.State.SIXF)
            sharedRoamingViewModel.changeState(
                ExpandableLayout.State.COLLAPSED
            )
        }
    }

    /**
     * Starts the container collapsed with no expansion and no parallax, then mirrors the shared
     * map state. A COLLAPSED map opens the list to SIXF at 0.6 expansion with the arrow at 0
     * degrees; any other map state collapses the list and turns the arrow to 180.
     */
    private fun restoreExpandableState(
        viewLifecycleOwner: LifecycleOwner
    ) {
        requireView().recyclerCountriesContainer.parallax = 0f
        requireView().recyclerCountriesContainer.state =
            ExpandableLayout.State.COLLAPSED
        requireView().recyclerCountriesContainer.setExpansion(0f)
        sharedRoamingViewModel.expandableMapStateLiveData.observe(viewLifecycleOwner, Observer {
            if (it == ExpandableLayout.State.COLLAPSED) {
                requireView().recyclerCountriesContainer.state =
                    ExpandableLayout.State.SIXF
                requireView().recyclerCountriesContainer.setExpansion(0.6f)
                requireView().countries.rotate(0)
            } else {
                requireView().recyclerCountriesContainer.state =
                    ExpandableLayout.State.COLLAPSED
                requireView().recyclerCountriesContainer.setExpansion(0f)
                requireView().countries.rotate(180)
            }
        })
    }

    /**
     * Applies a list state to the container and swaps the two lower lists: roamingPackages is
     * shown only in SIXF, and recyclerRoamingData only outside it.
     */
    private fun switchState(viewState: ExpandableLayout.State) {
        requireView().recyclerCountriesContainer.updateViewWithState(viewState)
        requireView().roamingPackages.visible(viewState == ExpandableLayout.State.SIXF)
        // A missing adapter counts as zero items. When nothing is drawn yet, already loaded data
        // is rendered directly, while a still-loading state triggers a new package request.
        if (requireView().roamingPackages.adapter?.itemCount ?: 0 == 0) {
            viewModel.state.data.onSuccess { mapCurrentBalance(it) }.onLoading {
                viewModel.mapBalancePackages(operatorZone!!)
            }
        }

        requireView().recyclerRoamingData.visible(viewState != ExpandableLayout.State.SIXF)
        // The arrow is rotated to 0 in SIXF and to 180 in every other state, matching the
        // rotations used in restoreExpandableState.
        val rotate = if (viewState != ExpandableLayout.State.SIXF) {
            180
        } else {
            0
        }
        requireView().countries.rotate(rotate)
    }

    private fun mapOperatorZone(operatorZone: OperatorZone) {
        val countries = operatorZone.countries
        // Up to two countries are joined with commas. With more, only the first two are named and
        // the rest become a plural count: five countries give "A, B " followed by the plural text
        // for 3.
        if (countries.size <= 2) {
            requireView().countries.text = countries.joinToString(", ")
        } else {
            requireView().countries.text =
                "${countries[0]}, ${countries[1]} " + resources.getQuantityString(
                    R.plurals.countries,
                    countries.size - 2,
                    countries.size - 2
                )
        }

        // partition keeps the list order; enabled countries are those with permegabyteEnabled
        // true, and the rest end up in disabledCountries.
        val enabledCountires = operatorZone.countries.partition {
            it.permegabyteEnabled
        }.first

        val disabledCountries = operatorZone.countries.partition {
            it.permegabyteEnabled
        }.second

        requireView().recyclerCountries.withModels {
            // Headers and top padding appear only when at least one country is enabled. Without
            // any, the list holds just the disabled countries with no header.
            if (enabledCountires.isNotEmpty()) {
                requireView().recyclerCountries.run {
                    setPadding(
                        paddingLeft,
                        fromDimen(R.dimen.normal_padding),
                        paddingRight,
                        paddingBottom
                    )
                }
                countryHeaderItem {
                    id(R.string.header_enabled_countries)
                    text(R.string.header_enabled_countries)
                    divider(false)
                }
                addCountryItem(
                    enabledCountires,
                    operatorZone
                )
                countryHeaderItem {
                    id(R.string.header_disabled_countries)
                    text(R.string.header_disabled_countries)
                    divider(true)
                }
            }
            addCountryItem(
                disabledCountries,
                operatorZone
            )
        }

        requireView().recyclerRoamingData.withModels {
            operatorZone.internet?.let { internet ->
                dashboardItemMeasure {
                    id(204)
                    title(R.string.internet_package)
                    left(
                        getString(
                            R.string.of,
                            formatDecimal(internet.remaining),
                            formatDecimal(internet.bases),
                            internet.unit ?: ""
                        )
                    )
                    timeLeft(internet.renewalWithin ?: "")
                    // Remaining as a percentage of the base amount, truncated: 250 remaining of
                    // 1000 gives 25.
                    progress((internet.remaining * 100F / internet.bases).toInt())
                }
            }

            // The message item and the add-package button below depend on the same comment test,
            // so exactly one of them is added.
            if (operatorZone.comment.isNotEmpty()) {
                messageItem {
                    id(100)
                    text(operatorZone.comment)
                    type(MessageType.ExpensiveType4)
                }
            }

            initPerMegabyteBlock(
                this,
                enabledCountires,
                operatorZone
            )

            if (operatorZone.comment.isEmpty()) {
                blueButtonItem {
                    id(101)
                    text(getString(R.string.add_internet_package))
                    clickListener {
                        viewModel.showAddPackageScreen()
                    }
                }
            }

            // Built only when both calls and SMS have entries. first throws if neither list holds
            // an item flagged isMinimal, so each non-empty list needs one.
            if (operatorZone.calls.isNotEmpty() && operatorZone.sms.isNotEmpty()) {
                val rp = operatorZone.calls.first {
                    it.isMinimal
                }
                val rp2 = operatorZone.sms.first {
                    it.isMinimal
                }

                miniDashItem {
                    // The row id is derived from the calls list, so the item keeps its identity
                    // while the calls content stays equal.
                    id(operatorZone.calls.hashCode())
                    title(R.string.cost_of_services)
                    left(
                        getString(
                            R.string.of_s_black,
                            "${if (operatorZone.calls.size > 2) "от" else ""} ${rp.price}",
                            rp.currency,
                            rp.unit
                        ).parseAsHtml()
                    )
                    right(
                        getString(
                            R.string.of_s_black,
                            "${if (operatorZone.sms.size > 2) "от" else ""} ${rp2.price}",
                            rp2.currency,
                            rp2.unit
                        ).parseAsHtml()
                    )
                    clickListener {
                        viewModel.onMiniDashClicked(operatorZone)
                    }
                }
            }
        }

    }

    /**
     * Adds the per-megabyte block to the given controller. A zone with its own perMegabyte offer
     * gets one toggleable card; otherwise a card priced from minPricePerMegabyte is added,
     * followed by the country rows and an edit button.
     */
    private fun initPerMegabyteBlock(
        controller: EpoxyController,
        enabledCountires: List<CountryInZone>,
        operatorZone: OperatorZone
    ) {
        // Falls back to the elvis branch when perMegabyte is null; that branch then adds nothing
        // if minPricePerMegabyte is exactly 0.
        operatorZone.perMegabyte?.let { perMegabyte ->
            with(controller) {
                dashboardPayAsYouGo {
                    id(perMegabyte.code)
                    usageCost(perMegabyte.price)
                    title(perMegabyte.display)
                    fast(operatorZone.comment.isNotEmpty())
                    infoVisible(operatorZone.internet != null)
                    enabledPackage(
                        perMegabyte.active
                    )
                    // The card hands the clicked item back, and the view model receives it
                    // together with the zone.
                    clickListener { perMb ->
                        viewModel.enablePerMbInternet(
                            perMb,
                            operatorZone
                        )
                    }
                }
            }
        } ?: operatorZone.minPricePerMegabyte.takeIf {
            it != 0f
        }?.let {
            val infoText: Int
            val mapCountriesText: Int

            // The texts depend on whether any country is enabled: with none, the card explains
            // that countries are disabled and the button asks to select countries; otherwise it
            // asks to edit them.
            if (enabledCountires.isEmpty()) {
                infoText = R.string.countries_disabled_desc
                mapCountriesText = R.string.select_countries
            } else {
                infoText = R.string.countries_enabled_desc
                mapCountriesText = R.string.edit_countries
            }
            with(controller) {
                dashboardPayAsYouGo {
                    id(R.string.perMb)
                    usageCost(
                        getString(
                            R.string.price_from,
                            formatDecimal(operatorZone.minPricePerMegabyte),
                            getString(R.string.MB)
                        )
                    )
                    title(R.string.perMb)
                    infoText(infoText)
                    infoVisible(true)
                }
                // Each enabled country gets a checkable row whose click asks the view model to
                // disable internet for that country.
                for (country: CountryInZone in enabledCountires) {
                    countryCheckableItem {
                        id(country.id)
                        usageCost(country.price)
                        enabledPackage(country.permegabyteEnabled)
                        title(country.name)
                        clickListener {
                            viewModel.disableInternetInCountry(country)
                        }
                    }
                }
                blueButtonItem {
                    id(102)
                    text(mapCountriesText)
                    clickListener {
                        // Uses the same toggle as tapping the countries label, so the map state is
                        // updated as well.
                        expandOrCollapseCountriesList()
                    }
                }
            }
        }
    }


    /**
     * Adds one clickable row per country in list order, keyed by country id; an empty list adds
     * nothing.
     */
    private fun EpoxyController.addCountryItem(
        countries: List<CountryInZone>,
        operatorZone: OperatorZone
    ) {
        countries.forEach {
            countryItem {
                id(it.id)
                countryName(it.name)
                image(it.code)
                clickListener {
                    viewModel.onCountySelected(
                        operatorZone,
                        it
                    )
                }
            }
        }
    }

    /**
     * Rebuilds the package list from the given states: Normal types become measure rows with
     * progress, Unlimited types become rows with an indicator, and any other type adds no row.
     * Each row is keyed by its name.
     */
    private fun mapCurrentBalance(states: List<RoamPackageState>) {
        log("tataat $states")
        requireView().roamingPackages.withModels {
            states.forEach { state ->
                when (state.type) {
                    Type.Normal -> {
                        roamingItemMeasure {
                            id(state.name)
                            title(state.name)
                            left(state.value)
                            progress(state.progress)
                        }
                    }

                    Type.Unlimited -> {
                        roamingItemUnlimited {
                            id(state.name)
                            title(state.name)
                            left(state.value)
                            indicatorEnabled(state.enabled)
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Stores the current operatorZone field back under the same argument key, so onViewCreated
     * finds a zone when the view is created again.
     */
    override fun onStop() {
        super.onStop()
        arguments?.putParcelable(
            ARG_OPERATOR_ZONE,
            operatorZone
        )
    }
}
