/*
 * Fills the screen state from the TariffCallTermsScreen argument (title, tariff name, terms) and
 * asks the tariff repository for prices using `code`. It separately caches the repository's
 * country price list, which openSearchScreen needs before it can navigate. The search screen's
 * result comes back through onScreenResult into selectedCountry, and dropContryPrice puts that
 * field back to Loading.
 */
package com.norretra.next.presentation.dashboard.tariffcalls

import com.norretra.next.data.RoamingRes
import com.norretra.next.data.tariff.TariffServiceRepo
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.SearchCountryScreen
import com.norretra.next.presentation.TariffCallTermsScreen
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.aartikov.alligator.AndroidNavigator

class TariffCallTermsViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator,
    tariffRepo: TariffServiceRepo
) : BaseViewModel<TariffCallTermsViewState>(TariffCallTermsViewState()) {

    /**
     * Null until countryPricesSubjectList first emits, and openSearchScreen does nothing while it
     * is null.
     */
    private var pricesInCity: List<RoamingRes.CountryWithPrice>? = null

    init {
        getArg<TariffCallTermsScreen> {
            updateState {
                copy(
                    title = this@getArg.name,
                    tariffName = this@getArg.tariffName,
                    terms = Resource.Success(this@getArg.terms)
                )
            }
            // Failures of this request go to handleError, and the price list itself is read from
            // countryPricesSubjectList below.
            tariffRepo.getPricesInCountries(code).sub(::handleError)
        }
        // Emissions are observed on the computation scheduler, so pricesInCity is written off the
        // main thread, and the subscription ends when disposable is cleared.
        tariffRepo.countryPricesSubjectList.observeOn(Schedulers.computation()).subscribe {
            pricesInCity = it
        }.addTo(disposable)
    }


    fun openSearchScreen() {
        // Nothing to search in until the country prices have arrived
        pricesInCity?.let { prices ->
            navigate {
                goForward(SearchCountryScreen(prices))
            }
        }
    }


    /**
     * Receives the country picked on the search screen.
     */
    fun onScreenResult(country: RoamingRes.BaseCountry) {
        updateState{state.copy(selectedCountry = Resource.Success(country))}
    }

    fun dropContryPrice(){
        // Sets the selection to Loading rather than back to its initial Empty.
        updateState {state.copy(selectedCountry = Resource.Loading)}
    }
}
