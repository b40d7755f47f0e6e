/*
 * Shows the additional-package screen as a list built from the view model's productsRes state,
 * with a progress indicator while it loads. On success the triple drives the list: first is a
 * header text, third holds remaining-balance entries found by name, and second holds offers
 * filtered by type. The internet section comes before the calls section. Each offer row passes
 * taps to the view model to open the payment card screen, and the toolbar back action asks the
 * view model to go back.
 */
package com.norretra.next.presentation.dashboard.addpackage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.norretra.next.R
import com.norretra.next.framework.data.onLoading
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.delegates.fragment.setIcon
import com.norretra.next.framework.delegates.fragment.setOnNavigationClick
import com.norretra.next.framework.visible
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.common.simplerecyclermodels.SimpleTextMModel_
import com.norretra.next.presentation.customViews.AdditionPackageDividerDecorator
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.dashboard.addpackage.recyclermodels.DashboardAdditionalPackageModel_
import com.norretra.next.presentation.roaming.addroamingpackage.recyclermodels.RoamingAdditionalPackageModel_
import kotlinx.android.synthetic.main.dashboard_additional_pacakge.*

class AdditionalPackageFragment :
        BaseFragment<AdditionalPackageViewState, AdditionalPackageViewModel>(
                AdditionalPackageViewModel::class.java
        ) {

    // Runs at construction, before any view exists; the navigation lambda only reaches viewModel
    // when the toolbar is tapped.
    init {
        setIcon(R.drawable.black_back)
        setOnNavigationClick { viewModel.navigate { goBack() } }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dashboard_additional_pacakge, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.title = getString(R.string.additional_package)
        val dividerDrawable = resources.getDrawable(R.drawable.divider)
        recycler.addItemDecoration(AdditionPackageDividerDecorator(dividerDrawable))

        // Each successful result rebuilds the whole list from the triple.
        observe(this) {
            productsRes onSuccess { list ->
                dashProgress.visible(false)
                recycler.withModels {

                    // Fixed ids 101, 102 and 103 keep the header and balance rows apart, while
                    // offer rows use their own code as id.
                    SimpleTextMModel_().apply { id(101L);text(list.first) }.addTo(this)

                    // The internet balance row appears only when an entry named "internet" exists;
                    // its left value is parsed as HTML before being put into the format string.
                    val stringInternet = list.third.find { it.name == "internet" }
                    if (stringInternet != null) {
                        DashboardAdditionalPackageModel_().apply {
                            id(102L);
                            text(getString(R.string.additional_package_internet,
                                    HtmlCompat.fromHtml(stringInternet.left, 0, null, null)))
                            progress(stringInternet.progress)
                        }.addTo(this)
                    }

                    // Cost joins value and currency with a space, so value 5 with currency "USD"
                    // gives "5 USD".
                    list.second.filter { it.type == "internet" }.forEach {
                        RoamingAdditionalPackageModel_().apply {
                            id(it.code)
                            cost("${it.value} ${it.currency}")
                            amount(it.name)
                            daysLeft(it.period)
                            // Tapping an offer row asks the view model to open the payment card
                            // screen.
                            clickListener {
                                viewModel.openPaymentCardScreen(it)
                            }
                        }.addTo(this)
                    }

                    // Unlike the internet balance, the calls balance row needs at least one calls
                    // offer as well as a matching "calls" entry.
                    if (list.second.filter { it.type == "calls" }.isNotEmpty()) {
                        val stringCalls = list.third.find { it.name == "calls" }
                        if (stringCalls != null) {
                            DashboardAdditionalPackageModel_().apply {
                                id(103L)
                                text(getString(R.string.additional_package_calls,
                                        HtmlCompat.fromHtml(stringCalls.left, 0, null, null)))
                                progress(stringCalls.progress)
                            }.addTo(this)
                        }
                    }

                    // Placing the calls offers here gives the order internet balance, internet
                    // offers, calls balance, calls offers.
                    list.second.filter { it.type == "calls" }.forEach {
                        RoamingAdditionalPackageModel_().apply {
                            id(it.code)
                            cost("${it.value} ${it.currency}")
                            amount(it.name)
                            daysLeft(it.period)
                            clickListener {
                                viewModel.openPaymentCardScreen(it)
                            }
                        }.addTo(this)
                    }


                }
            } onLoading {
                // The progress view is shown while loading and hidden again when a result arrives.
                dashProgress.visible(true)
            }
        }
    }
}
