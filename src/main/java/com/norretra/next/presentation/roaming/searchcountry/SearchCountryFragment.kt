/*
 * A fragment that shows a searchable list of countries. Text changes from the search field go to
 * the view model once the view is created. Each successful view state rebuilds the recycler's
 * models from the returned country list. Taps on a row and the toolbar's back button go back to
 * the view model. The toolbar is disabled in the constructor, before any view exists.
 */
package com.norretra.next.presentation.roaming.searchcountry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.norretra.next.R
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.delegates.fragment.setToolbarEnabled
import com.norretra.next.framework.visible
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.customViews.NextEpoxyRecycler
import com.norretra.next.presentation.customViews.RxEditText
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.roaming.roamingtab.recyclermodels.countryItem

class SearchCountryFragment : BaseFragment<SearchCountryViewState, SearchCountryViewModel>(
    SearchCountryViewModel::class.java
) {

    init {
        // This runs when the fragment is constructed, ahead of onCreateView.
        setToolbarEnabled(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.search_country_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view returned by onCreateView is set by now, so these view!! lookups hold only from
        // this point until the view is destroyed.
        this.view!!.findViewById<Toolbar>(R.id.toolbarSearch).setNavigationOnClickListener {
            viewModel.navigate { goBack() }
        }
        // The change stream is handed over on each view creation, so a recreated view starts a new
        // search subscription.
        viewModel.initSearch(this.view!!.findViewById<RxEditText>(R.id.searchField).observeChanges())
        this.view!!.findViewById<ImageView>(R.id.clearSearch).setOnClickListener {
            // Setting null empties the field.
            this.view!!.findViewById<RxEditText>(R.id.searchField).setText(null)
        }
        // Only success states rebuild the list, and any other state keeps the last rendered rows.
        observe(this) {
            data.onSuccess { list ->
                this@SearchCountryFragment.view!!.findViewById<NextEpoxyRecycler>(R.id.recycler).withModels {
                    list.forEach { country ->
                        countryItem {
                            // The country code serves as the model id, so two countries with the
                            // same code would share one id.
                            id(country.code)
                            countryName(country.name)
                            image(country.code)
                            clickListener {
                                viewModel.onCountrySelected(country)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This calls view!! and so throws if the fragment's view has not been created.
     */
    fun showClearBtn(show: Boolean) {
        view!!.findViewById<ImageView>(R.id.clearSearch).visible(show)
    }
}
