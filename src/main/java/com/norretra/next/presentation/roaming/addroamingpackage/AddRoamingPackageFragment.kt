/*
 * Shows the roaming add-on packages in an Epoxy recycler and redraws it from each view state the
 * view model emits. While the package lists are loading, a progress bar is shown. Once they load,
 * the rows are rebuilt in this order: the current internet package if there is one, then the daily
 * group, then the monthly group. Tapping a package row passes that product to the view model, and
 * the back icon asks the view model to go back.
 */
package com.norretra.next.presentation.roaming.addroamingpackage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.norretra.next.R
import com.norretra.next.data.Product
import com.norretra.next.framework.data.onLoading
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.delegates.fragment.setOnNavigationClick
import com.norretra.next.framework.visible
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.customViews.AdditionPackageDividerDecorator
import com.norretra.next.presentation.customViews.NextEpoxyRecycler
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.dashboard.addpackage.recyclermodels.LeftAdditionalPackageModel_
import com.norretra.next.presentation.roaming.addroamingpackage.recyclermodels.RoamingAdditionalPackageModel_
import com.norretra.next.presentation.roaming.domestictariff.recyclermodels.RoamingTariffItemHeadingModel_

class AddRoamingPackageFragment :
    BaseFragment<AddRoamingPackageViewState, AddRoamingPackageViewModel>(
        AddRoamingPackageViewModel::class.java
    ) {

    init {
        icon = R.drawable.black_back
        // The lambda only runs when the navigation icon is clicked, so it reads viewModel at that
        // point rather than during construction.
        setOnNavigationClick { viewModel.navigate { goBack() } }
        title = R.string.roaming
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.roaming_additional_package, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The decoration is added once per view here, not inside withModels, so rebuilding the
        // models on each state does not stack more dividers.
        val decorator = AdditionPackageDividerDecorator(resources.getDrawable(R.drawable.divider))
        requireView().findViewById<NextEpoxyRecycler>(R.id.recycler).addItemDecoration(decorator)

        // The block's receiver is the current view state, which is where packages, internetPackage
        // and currency come from.
        observe(this) {
            packages.onSuccess { packages ->
                requireView().findViewById<NextEpoxyRecycler>(R.id.recycler).withModels {
                    // The spinner is hidden only when a model build runs after the packages have
                    // loaded.
                    requireView().findViewById<ProgressBar>(R.id.roamingProgress).visible(false)

                    // internetPackage is a separate resource. Its row appears only after it
                    // succeeds with a non-null value, so the package lists can show without it.
                    internetPackage.onSuccess {
                        if (it != null) {
                            // The fixed ids 102, 123 and 124 must not collide with any product
                            // code, because package rows use the code as their id.
                            LeftAdditionalPackageModel_()
                                .id(102)
                                .text(it.name)
                                .progress(it.progress)
                                .daysLeft(it.value)
                                .addTo(this)
                        }
                    }

                    // Without this check, an empty daily list would still show its heading with no
                    // rows under it.
                    if (packages.first.isNotEmpty()) {
                        RoamingTariffItemHeadingModel_()
                            .id(123)
                            .title(R.string.packages_daily_title)
                            .withPadding(true)
                            .addTo(this)
                    }
                    // Cost text is the value followed by the currency, so a value of 5 and
                    // currency "EUR" shows "5 EUR".
                    packages.first.forEach { roamPackage ->
                        RoamingAdditionalPackageModel_()
                            .id(roamPackage.code)
                            .cost("${roamPackage.value} $currency")
                            .amount(roamPackage.name)
                            .daysLeft(roamPackage.period)
                            .clickListener(onClickAdditionalPackage(roamPackage))
                            .addTo(this)
                    }

                    // The monthly group follows the same rule: its heading is added only when the
                    // list has items.
                    if (packages.second.isNotEmpty()) {
                        RoamingTariffItemHeadingModel_()
                            .id(124)
                            .title(R.string.packages_monthly_title)
                            .withPadding(true)
                            .addTo(this)
                    }
                    packages.second.forEach { roamPackage ->
                        RoamingAdditionalPackageModel_()
                            .id(roamPackage.code)
                            .cost("${roamPackage.value} $currency")
                            .amount(roamPackage.name)
                            .daysLeft(roamPackage.period)
                            .clickListener(onClickAdditionalPackage(roamPackage))
                            .addTo(this)
                    }
                }
            }.onLoading {
                requireView().findViewById<ProgressBar>(R.id.roamingProgress).visible(true)
            }
        }
    }

    /**
     * Each returned closure captures its own product, so a row's click adds only that row's
     * package.
     */
    private fun onClickAdditionalPackage(product: Product): () -> Unit {
        return {
            viewModel.addRoamingPackage(product)
        }
    }

}
