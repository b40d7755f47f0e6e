/*
 * Shows the tariff name and one list row per balance for packages in Russia, built from the view
 * state once its data is a success. Each balance type maps to its own row model: Unlimited, Normal
 * with a progress value, or Zero. Rows whose balance has terms open the call-terms screen. A fixed
 * button at the end of the list opens the additional-package screen with data from that same
 * emission. All navigation goes through the view model's navigate call, not the fragment itself.
 */
package com.norretra.next.presentation.dashboard.packagesrussia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import com.norretra.next.R
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.delegates.fragment.setIcon
import com.norretra.next.framework.delegates.fragment.setOnNavigationClick
import com.norretra.next.presentation.AdditionalPackageScreen
import com.norretra.next.presentation.TariffCallTermsScreen
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.dashboard.Balance
import com.norretra.next.presentation.dashboard.Type
import com.norretra.next.presentation.dashboard.recyclermodels.dashboardItemMeasure
import com.norretra.next.presentation.dashboard.recyclermodels.dashboardItemUnlimited
import com.norretra.next.presentation.dashboard.recyclermodels.dashboardItemZero
import com.norretra.next.presentation.roaming.roamingtab.recyclermodels.blueButtonItem
import kotlinx.android.synthetic.main.packages_in_russia_fragment.*

class PackagesInRussiaFragment :
        BaseFragment<PackagesInRussiaViewState, PackagesInRussiaViewModel>(
                PackagesInRussiaViewModel::class.java
        ) {

    // Runs at construction, before any view exists, so the back icon and its click handler are
    // registered once for the fragment's lifetime.
    init {
        setIcon(R.drawable.black_back)
        setOnNavigationClick {
            viewModel.navigate { goBack() }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.packages_in_russia_fragment, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The synthetic view accessors resolve against the inflated layout, so they are only
        // usable from here on, not in init or onCreateView.
        toolbar.title = getString(R.string.left_packages_country)
        observe {
            // Only a successful resource is rendered; other states leave the title and the list as
            // they were.
            data.onSuccess { data ->
                tariffName.text = data.tariff.name
                // withModels rebuilds the whole list on every emission, and the ids set below keep
                // rows matched across rebuilds.
                recycler.withModels {
                    data.balances.forEach {
                        when (it.type) {
                            Type.Unlimited -> dashboardItemUnlimited {
                                // The balance name serves as the row id, so each name should
                                // appear only once within balances.
                                id(it.name)
                                title(it.localizedName)
                                // left holds HTML markup that is parsed into styled text before
                                // display.
                                left(it.left.parseAsHtml())
                                // A balance with empty terms gets an explicit null listener
                                // instead of keeping the one from an earlier binding.
                                if (!it.terms.isEmpty()) {
                                    clickListener(onClickTerms(data.tariff.name, it, data.tariff.code))
                                } else {
                                    clickListener(null)
                                }
                            }
                            Type.Normal -> dashboardItemMeasure {
                                id(it.name)
                                title(it.localizedName)
                                cache(false)
                                left(
                                        it.left.parseAsHtml()
                                )
                                // Only Normal rows carry a progress value; Unlimited and Zero rows
                                // show just the title and what is left.
                                progress(it.progress)
                                if (!it.terms.isEmpty()) {
                                    clickListener(onClickTerms(data.tariff.name, it, data.tariff.code))
                                } else {
                                    clickListener(null)
                                }
                            }
                            Type.Zero -> dashboardItemZero {
                                id(it.name)
                                title(it.localizedName)
                                left(it.left.parseAsHtml())
                                cache(false)
                                if (!it.terms.isEmpty()) {
                                    clickListener(onClickTerms(data.tariff.name, it, data.tariff.code))
                                } else {
                                    clickListener(null)
                                }
                            }
                        }
                    }

                    blueButtonItem {
                        // A fixed numeric id keeps the button distinct from the name-based ids of
                        // the balance rows.
                        id(101L)
                        text(R.string.add_dash_service)

                        clickListener {
                            // The screen gets packagesUpdate, products and balances captured from
                            // the emission that built this list, not from a later one.
                            viewModel.navigate { goForward(AdditionalPackageScreen(data.packagesUpdate, data.products, data.balances)) }
                        }
                    }
                }
            }
        }
    }

    // Returns a lambda instead of navigating, so the tap handler captures this balance and
    // navigates only when the row is clicked.
    private fun onClickTerms(
            tariffName: String,
            balance: Balance,
            code: String
    ): () -> Unit = {
        viewModel.navigate {
            // Argument order is balance display name, tariff name, terms, then tariff code.
            goForward(TariffCallTermsScreen(balance.localizedName, tariffName, balance.terms, code))
        }
    }
}
