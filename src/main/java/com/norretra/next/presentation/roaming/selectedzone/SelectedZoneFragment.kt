/*
 * Renders the roaming screen for one selected zone. In onViewCreated the view model's state is
 * observed. Each successful zone-and-country pair fills the toolbar, header, progress bar, country
 * summary, map child fragment and two recycler model lists, and a successful balance list fills
 * the package list. Tapping the country summary switches between the map at HALF with packages
 * hidden and the expanded country list with packages shown. The map fragment is added from a
 * coroutine that has job as its parent, and onStop cancels that job.
 */
package com.norretra.next.presentation.roaming.selectedzone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norretra.next.R
import com.norretra.next.data.RoamingRes
import com.norretra.next.framework.rotate
import com.norretra.next.framework.color
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.delegates.fragment.setMenu
import com.norretra.next.framework.delegates.fragment.setOnMenuClick
import com.norretra.next.framework.delegates.fragment.setTitle
import com.norretra.next.framework.formatDecimal
import com.norretra.next.framework.visible
import com.norretra.next.presentation.RoamingScreen
import com.norretra.next.presentation.SearchCountryScreen
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.customViews.ExpandableLayout
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.dashboard.MessageType
import com.norretra.next.presentation.dashboard.Type
import com.norretra.next.presentation.dashboard.recyclermodels.DashboardItemMeasureModel_
import com.norretra.next.presentation.dashboard.recyclermodels.DashboardPayAsYouGoModel_
import com.norretra.next.presentation.dashboard.recyclermodels.MessageItemModel_
import com.norretra.next.presentation.dashboard.recyclermodels.MiniDashItemModel_
import com.norretra.next.presentation.roaming.OperatorZone
import com.norretra.next.presentation.roaming.map.HelloMapFragment
import com.norretra.next.presentation.roaming.roamingtab.RoamPackageState
import com.norretra.next.presentation.roaming.roamingtab.recyclermodels.BlueButtonItemModel_
import com.norretra.next.presentation.roaming.roamingtab.recyclermodels.CountryItemModel_
import com.norretra.next.presentation.roaming.roamingtab.recyclermodels.RoamingItemMeasureModel_
import com.norretra.next.presentation.roaming.roamingtab.recyclermodels.RoamingItemUnlimitedModel_

import kotlinx.android.synthetic.main.roaming_selected_zone_fragment.view.*
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.textColor

import unnamed.log

class SelectedZoneFragment :
    BaseFragment<SelectedZoneViewState,
            SelectedZoneViewModel>(SelectedZoneViewModel::class.java) {
    /**
     * Menu, title and click handler are registered at construction. The handler returns true for
     * the two handled ids so the click counts as consumed, and false for any other item.
     */
    init {
        setMenu(R.menu.roaming_country)
        setTitle(R.string.roaming)
        setOnMenuClick {
            when (it) {
                R.id.action_close -> { viewModel.navigate { reset(RoamingScreen()) }; true}
                R.id.action_search -> {
                    // Search opens only when there are countries to pass along; with an empty list
                    // it navigates back instead.
                    if (viewModel.countries.isNotEmpty()) viewModel.navigate { goForward(SearchCountryScreen(viewModel.countries)) }
                    else viewModel.navigate { goBack()}
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Parent job of the coroutine that adds the map fragment; onStop cancels it.
     */
    val job: CompletableJob = Job()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.roaming_selected_zone_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe {
            data.onSuccess { mapCountry(it); mapOperatorZone(it.first) }
            balance.onSuccess(::mapCurrentBalance)
        }
        // Starting state: the country list is fully collapsed with no parallax, the arrow is
        // turned 180 degrees and the package list is hidden. The click handler below flips these
        // together.
        requireView().recyclerCountries.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().recyclerCountriesContainer.setExpansion(0f)
        requireView().recyclerCountriesContainer.parallax = 0f
        requireView().countries.rotate(180)
        requireView().roamingPackages.visible(false)
        requireView().countries.setOnClickListener {
            // show is true while the list is collapsed, so one tap turns the arrow to 0, shows
            // packages and collapses the map. The next tap returns the arrow to 180, hides
            // packages and sets the map to HALF, while the list toggles against FIFTH.
            val show = requireView().recyclerCountriesContainer.state == ExpandableLayout.State.COLLAPSED
            requireView().countries.rotate(if (show.not()) 180 else 0)
            requireView().roamingPackages.visible(show)
            requireView().mapContainer.updateViewWithState(if (show) ExpandableLayout.State.COLLAPSED else ExpandableLayout.State.HALF)
            requireView().recyclerCountriesContainer.toggleState(ExpandableLayout.State.FIFTH)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume resets the map to HALF at 0.4 expansion and the list to COLLAPSED, whatever
        // the toggle left them in.
        requireView().mapContainer.state = ExpandableLayout.State.HALF
        requireView().mapContainer.setExpansion(0.4f)
        requireView().recyclerCountriesContainer.state = ExpandableLayout.State.COLLAPSED
    }

    private fun mapCountry(it: Pair<OperatorZone, RoamingRes.Country>) {
        // The map fragment is added after a short delay
        GlobalScope.launch(Dispatchers.Main + job) {
            // Dispatchers.Main plus job keeps the transaction on the main thread and lets onStop
            // cancel it while it is still waiting.
            delay(500)
            // The map gets the selected country's code and the codes of every country in the zone.
            // A country picked on the map is reported with the zone from the same pair.
            val fragment = HelloMapFragment.newInstance(it.second.code, ArrayList(it.first.countries.map { it.code }))
            fragment.setOnCountrySelectedListener { code -> viewModel.onCountySelected(it.first, code) }
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.mapView, fragment)
            transaction.commit()
        }
        log(it)
        toolbar.title = it.second.name
        requireView().tabTitleTv.apply {
            text = it.first.name
            textColor = color(context, R.color.black)
        }

        // A zero or negative percentage hides the progress content and shows imageView in place of
        // the bar.
        if (it.first.leftPackageInPercents > 0) {
            // The bar takes the raw percentage; with 30 the drawable below is green, with 25 or 10
            // it is red.
            requireView().tabProgress.progress = it.first.leftPackageInPercents
            // Red when 25 percent or less of the package is left
            requireView().tabProgress.progressDrawable = if (it.first.leftPackageInPercents < 0 || 25 < it.first.leftPackageInPercents) {
                requireContext().getDrawable(R.drawable.greengradient)
            } else {
                requireContext().getDrawable(R.drawable.redgradient)
            }
        } else {
            requireView().progress_content.visibility = View.GONE
            requireView().imageView.visibility = View.VISIBLE
        }

        val countries = it.first.countries
        // Up to two countries are joined with commas. With more, the first two are named and the
        // rest are counted through the plural resource, so five countries give the first two plus
        // a quantity string for 3. Each element appears through its string form.
        if (countries.size <= 2) {
            requireView().countries.text = countries.joinToString(", ")
        } else {
            val present =
                "${countries[0]}, ${countries[1]} ".plus(resources.getQuantityString(R.plurals.countries, countries.size - 2, countries.size - 2))
            requireView().countries.text = present
        }
    }

    private fun mapOperatorZone(data: OperatorZone) = with(data) {
        // Same summary as in mapCountry, rebuilt from the zone alone.
        if (countries.size <= 2) {
            requireView().countries.text = countries.joinToString(", ")
        } else {
            val present =
                "${countries[0]}, ${countries[1]} ".plus(resources.getQuantityString(R.plurals.countries, countries.size - 2, countries.size - 2))
            requireView().countries.text = present
        }
        // One row per zone country, keyed by its id; a tap selects that country's code within this
        // zone.
        requireView().recyclerCountries.withModels {
            data.countries.forEach {
                CountryItemModel_()
                    .id(it.id)
                    .countryName(it.name)
                    .image(it.code)
                    .clickListener { viewModel.onCountySelected(data, it.code) }
                    .addTo(this)
            }
        }

        requireView().recyclerRoamingData.withModels {
            if (internet != null) {
                // Progress is remaining as a percentage of bases, so 2.5 of 10 gives 25. With
                // bases at zero the division is infinite or NaN, which toInt turns into
                // Int.MAX_VALUE or 0. A missing unit or renewal text shows as empty.
                internet?.let { internet ->
                    DashboardItemMeasureModel_()
                        .id(204)
                        .title(R.string.internet_package)
                        .left(getString(R.string.of, formatDecimal(internet.remaining), formatDecimal(internet.bases), internet.unit ?: ""))
                        .timeLeft(internet.renewalWithin ?: "")
                        .progress((internet.remaining * 100f / internet.bases).toInt())
                        .addTo(this@withModels)
                }
            }

            // A non-empty comment adds a message row and marks the pay-as-you-go row as fast. An
            // empty one adds the add-package button below instead, so exactly one of the two
            // appears.
            if (comment.isNotEmpty())
                MessageItemModel_()
                    .id(100)
                    .text(comment)
                    .type(MessageType.ExpensiveType4)
                    .addTo(this@withModels)
            // Shown only when perMegabyte is set. Its info mark appears when an internet package
            // exists, and a click passes the click value, the offer and the zone to the view
            // model.
            perMegabyte?.let { perMb ->
                DashboardPayAsYouGoModel_()
                    .id(perMb.code)
                    .usageCost(perMb.price)
                    .title(perMb.display)
                    .fast(comment.isNotEmpty())
                    .infoVisible(internet != null)
                    .enabledPackage(perMb.active)
                    .clickListener { viewModel.enablePerMbInternet(it, perMb, data) }
                    .addTo(this@withModels)
            }

            if (comment.isEmpty())
                BlueButtonItemModel_()
                    .id(101)
                    .text(R.string.add_internet_package)
                    .clickListener { viewModel.showAddPackageScreen() }
                    .addTo(this@withModels)

            // Needs both lists non-empty and each holding an isMinimal entry, since first with a
            // predicate throws NoSuchElementException otherwise. A prefix goes before a price when
            // its list has more than two entries, and the resource text is parsed as legacy HTML.
            if (calls.isNotEmpty() && sms.isNotEmpty()) {
                val call = calls.first { it.isMinimal }
                val sms = sms.first { it.isMinimal }
                MiniDashItemModel_()
                    .id(calls.hashCode())
                    .title(R.string.cost_of_services)
                    .left(HtmlCompat.fromHtml(getString(R.string.of_s_black, "${if (calls.size > 2) "от" else ""} ${call.price}", call.currency, call.unit), HtmlCompat.FROM_HTML_MODE_LEGACY, null, null))
                    .right(HtmlCompat.fromHtml(getString(R.string.of_s_black, "${if (data.sms.size > 2) "от" else ""} ${sms.price}", sms.currency, sms.unit), HtmlCompat.FROM_HTML_MODE_LEGACY, null, null))
                    .clickListener { viewModel.onMiniDashClicked(data) }
                    .addTo(this@withModels)
            }
        }
    }

    /**
     * Rebuilds the package list from the balance states. Normal gives a measured row with
     * progress, Unlimited gives a row with an on/off indicator, and any other type adds nothing.
     * Rows are keyed by name.
     */
    private fun mapCurrentBalance(data: List<RoamPackageState>) = requireView().roamingPackages.withModels {
        data.forEach {
            when (it.type) {
                Type.Normal -> RoamingItemMeasureModel_()
                    .id(it.name)
                    .title(it.name)
                    .left(it.value)
                    .progress(it.progress)
                    .addTo(this)
                Type.Unlimited -> RoamingItemUnlimitedModel_()
                    .id(it.name)
                    .title(it.name)
                    .left(it.value)
                    .indicatorEnabled(it.enabled)
                    .addTo(this)
                else -> {
                }
            }
        }

    }

    override fun onStop() {
        super.onStop()
        // Cancelling job drops a map add that is still waiting in its delay.
        job.cancel()
    }
}
