/*
 * Shows the call prices of a tariff and lets the user pick a country to see its price. Each
 * observed view state rebuilds the recycler with a header message and, once terms load
 * successfully, one row per term, and it fills the country row when a selection has succeeded.
 * Tapping the search area opens the search screen. Its result comes back through onScreenResult
 * and is handed to the view model. The search icon doubles as a clear button that resets the
 * country row on screen and tells the view model to drop the price.
 */
package com.norretra.next.presentation.dashboard.tariffcalls

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norretra.next.R
import com.norretra.next.data.RoamingRes
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.delegates.fragment.setIcon
import com.norretra.next.framework.delegates.fragment.setOnNavigationClick
import com.norretra.next.framework.visible
import com.norretra.next.presentation.BaseCountryResult
import com.norretra.next.presentation.SearchCountryScreen
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.dashboard.tariffcalls.recyclermodels.bigMessageItem
import com.norretra.next.presentation.dashboard.tariffcalls.recyclermodels.tariffTerms
import kotlinx.android.synthetic.main.tariff_terms_fragment.*
import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResult
import me.aartikov.alligator.listeners.ScreenResultListener
import java.util.Locale

class TariffCallTermsFragment: BaseFragment<TariffCallTermsViewState, TariffCallTermsViewModel>(TariffCallTermsViewModel::class.java), ScreenResultListener {

    init {
        setIcon(R.drawable.black_back)
        setOnNavigationClick { viewModel.navigate { goBack() } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tariff_terms_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(this) {
            recycler.withModels {
                // The toolbar title is refreshed on every rebuild, so it follows the latest state.
                toolbar.title = this@observe.title
                bigMessageItem {
                    id(100)
                    title(getString(R.string.tariff_call_terms, this@observe.title,  this@observe.tariffName))
                }
                onSuccess(this@observe.terms) {
                    it.forEachIndexed { idx, terms ->
                        tariffTerms {
                            // Term rows use their list index as id, so the first three terms get
                            // ids 0, 1 and 2; the header uses the fixed id 100.
                            id(idx)
                            title(terms.title)
                            price(terms.price)
                        }
                    }
                }
            }
            onSuccess(selectedCountry) {
                countryName.text = it.name
                divider.visible(true)
                // The selected country must be a CountryWithPrice to read its price; any other
                // RoamingRes type throws on this cast.
                countryPrice.text = (it as RoamingRes.CountryWithPrice).price
                searchIcon.setImageResource(R.drawable.ic_clear_search)
                // The flag is read from assets at flags/<code in lowercase>.png, so a code of DE
                // gives flags/de.png; Locale.ROOT keeps the lowercasing the same whatever the
                // device language.
                flagIv.setImageDrawable(Drawable.createFromStream(requireContext().assets.open("flags/${it.code.toLowerCase(Locale.ROOT)}" + ".png"), null))
            }
        }
        searchContainer.setOnClickListener {
            viewModel.openSearchScreen()
        }
        searchIcon.setOnClickListener {
            // A non-empty country name marks that a country is shown, so the icon clears it; with
            // no name shown it opens search, as the container does.
            if (countryName.text.isNotEmpty()) {
                flagIv.setImageDrawable(null)
                countryPrice.text = ""
                countryName.text = ""
                divider.visible(false)
                searchIcon.setImageResource(R.drawable.ic_search)
                viewModel.dropContryPrice()
            } else {
                viewModel.openSearchScreen()
            }
        }
        recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    override fun onScreenResult(screenClass: Class<out Screen>, result: ScreenResult?) {
        // Only a non-null BaseCountryResult coming from SearchCountryScreen reaches the view
        // model; results from other screens are ignored.
        if (result != null) {
            if (screenClass == SearchCountryScreen::class.java) {
                if (result is BaseCountryResult) {
                    viewModel.onScreenResult(result.country)
                }
            }
        }
    }
}
