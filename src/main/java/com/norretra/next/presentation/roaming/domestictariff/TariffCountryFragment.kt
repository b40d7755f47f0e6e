/*
 * Shows one country's roaming tariff: a header with the country name, zone and either a flag or a
 * link to the country search, above a list of call, SMS and internet prices. On each view-state
 * emission, successful tariff data fills the header views and rebuilds the Epoxy list through
 * initRecyclerData, which adds a heading before each non-empty section and one row per tariff
 * item. Internet prices come either from a single per-megabyte card or, when that resource is
 * empty, from the tariff's own internet items. The package button and tariff message show only
 * while a roaming package is present, and all clicks are passed to the view model.
 */
package com.norretra.next.presentation.roaming.domestictariff

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.norretra.next.R
import com.norretra.next.data.Country
import com.norretra.next.data.PerMegabyte
import com.norretra.next.framework.data.Resource
import com.norretra.next.framework.data.onEmpty
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.delegates.fragment.setIcon
import com.norretra.next.framework.delegates.fragment.setOnNavigationClick
import com.norretra.next.framework.delegates.fragment.setTitle
import com.norretra.next.framework.visible
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.customViews.NextEpoxyRecycler
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.dashboard.recyclermodels.DashboardPayAsYouGoModel_
import com.norretra.next.presentation.roaming.domestictariff.recyclermodels.RoamingTariffItemHeadingModel_
import com.norretra.next.presentation.roaming.domestictariff.recyclermodels.RoamingTariffItemParamModel_
import com.airbnb.epoxy.EpoxyController
import java.io.IOException
import java.util.Locale

class TariffCountryFragment : BaseFragment<TariffCountryViewState, TariffCountryViewModel>(
    TariffCountryViewModel::class.java
) {
    /**
     * Toolbar icon, title and back action are registered at construction, before any view exists,
     * and the back click routes navigation through the view model.
     */
    init {
        setIcon(R.drawable.black_back)
        setOnNavigationClick { viewModel.navigate { goBack() } }
        setTitle(R.string.roaming)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.roaming_tariff_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout manager is set once per created view, before observation starts, so the list
        // can lay out the first models it receives.
        requireView().findViewById<NextEpoxyRecycler>(R.id.recyclerTariff).layoutManager =
            LinearLayoutManager(context)

        // The block runs with the view state as receiver, so data, tariffMsg, withoutRoaming,
        // perMegabyte and roamPackage are read from the current state, and views are looked up
        // again on every emission.
        observe(this) {
            data.onSuccess { data ->
                requireView().findViewById<TextView>(R.id.tariffCountryName).text =
                    data.title
                requireView().findViewById<TextView>(R.id.zoneName).text = data.description

                requireView().findViewById<TextView>(R.id.tariffMessage).text = tariffMsg
                requireView().findViewById<TextView>(R.id.roamingNotSupportTv)
                    .visible(withoutRoaming)
                initCountryBlock(data.countryCode)
                // withModels rebuilds the whole list on each emission, so the per-megabyte card
                // always reflects the latest state.
                requireView().findViewById<NextEpoxyRecycler>(R.id.recyclerTariff)
                    .withModels {
                        initRecyclerData(
                            this,
                            data,
                            perMegabyte
                        )
                    }

            }
            // These lines sit outside onSuccess, so the package button and message visibility
            // update on every emission, whatever state the tariff data is in.
            requireView().findViewById<TextView>(R.id.selectPackageBtn)
                .visible(roamPackage != null)
            requireView().findViewById<TextView>(R.id.tariffMessage).visible(roamPackage != null)

            // The listener is reassigned on every emission, and each assignment replaces the
            // previous one.
            requireView().findViewById<TextView>(R.id.selectPackageBtn)
                .setOnClickListener {
                    viewModel.openAddRoamingPackageScreen()
                }
        }
    }

    /**
     * A non-null code loads its flag from assets, so code "DE" opens flags/de.png. A null code
     * shows the link to the country search instead. If the asset is missing, the IOException is
     * only printed and the flag view stays as it was.
     */
    private fun initCountryBlock(countryCode: String?) {
        try {
            if (countryCode != null) {
                // Flag images are bundled as assets named by the lowercase country code
                val ims =
                    requireContext().assets.open("flags/${countryCode.toLowerCase(Locale.ROOT)}.png")
                val d = Drawable.createFromStream(ims, null)
                requireView().findViewById<ImageView>(R.id.flagIv)
                    .setImageDrawable(d)
            } else {
                requireView().findViewById<TextView>(R.id.toCountries).visible(true)
                requireView().findViewById<TextView>(R.id.toCountries).setOnClickListener {
                    viewModel.openSearchScreen()
                }
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    /**
     * Sections are added in a fixed order: calls, SMS, then internet. Headings use the fixed ids
     * 0, 1 and 2, so they stay stable across rebuilds.
     */
    private fun initRecyclerData(
        controller: EpoxyController,
        data: TariffCountryViewState.TariffData,
        perMegabyte: Resource<PerMegabyte>
    ) {
        if (data.calls.isNotEmpty()) {
            RoamingTariffItemHeadingModel_()
                .id(0L)
                .title(R.string.calls)
                .addTo(controller)

            data.calls.forEach { item ->
                addRoamingParamItem(controller, item)
            }
        }

        if (data.sms.isNotEmpty()) {
            RoamingTariffItemHeadingModel_()
                .id(1L)
                .title(R.string.sms)
                .addTo(controller)

            data.sms.forEach { item ->
                addRoamingParamItem(controller, item)
            }
        }

        // When the per-megabyte offer loads, its single card replaces the internet item rows under
        // the same heading.
        perMegabyte.onSuccess {
            showInternetHeading(controller)
            setPerMegabyteData(controller, it)
        }.onEmpty {
            // Without a per-megabyte offer, list the internet tariffs instead
            if (data.internet.isNotEmpty()) {
                showInternetHeading(controller)

                data.internet.forEach { item ->
                    addRoamingParamItem(controller, item)
                }
            }
        }
    }

    private fun setPerMegabyteData(
        controller: EpoxyController,
        perMegabyte: PerMegabyte
    ) {
        // The offer code is the model id. A click passes the callback's argument and the offer to
        // the view model to enable per-megabyte internet.
        DashboardPayAsYouGoModel_()
            .id(perMegabyte.code)
            .usageCost(perMegabyte.price)
            .title(perMegabyte.display)
            .enabledPackage(perMegabyte.active)
            .clickListener {
                viewModel.enablePerMbInternet(it, perMegabyte)
            }
            .addTo(controller)
    }

    private fun showInternetHeading(controller: EpoxyController) {
        RoamingTariffItemHeadingModel_()
            .id(2L)
            .title(R.string.internet)
            .addTo(controller)
    }

    private fun addRoamingParamItem(
        controller: EpoxyController,
        item: Country.Tariff.ValueUnitCurrency
    ) {
        // The id joins name, price (or value when price is null) and unit, so name "Outgoing",
        // price "0.5" and unit "min" give "Outgoing0.5min". Items that match on all three share
        // one id.
        RoamingTariffItemParamModel_()
            .id("${item.name}${item.price ?: item.value}${item.unit}")
            .left(item.name)
            .right(getParamMessage(item))
            .addTo(controller)
    }

    /**
     * The amount falls back to value when price is null. The formatted string is parsed as HTML,
     * so markup in the of_s_black resource renders as styled text.
     */
    private fun getParamMessage(item: Country.Tariff.ValueUnitCurrency): CharSequence {
        val message = getString(
            R.string.of_s_black,
            item.price ?: item.value,
            item.currency,
            item.unit
        )
        return HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
