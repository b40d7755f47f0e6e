/*
 * Starts a tariff reload as soon as the view model is created and handles its errors. A network
 * failure with no cached tariff opens an error screen that points back to TariffScreen. A country
 * from the search screen is pushed into the repository's price subject.
 */
package com.norretra.next.presentation.tariffs

import com.norretra.next.data.RoamingRes
import com.norretra.next.data.tariff.TariffServiceRepo
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.presentation.TariffScreen
import com.norretra.next.presentation.UndefinedErrorScreen
import java.io.IOException
import javax.inject.Inject
import me.aartikov.alligator.AndroidNavigator

class TariffViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override protected val navigator: AndroidNavigator,
    private val tariffRepo: TariffServiceRepo
) : BaseViewModel<TariffViewState>(TariffViewState()) {

    init {
        getArg<TariffScreen> {
        }
        // Each new view model starts one reload, with onError as the error callback.
        tariffRepo.reload().sub(::onError)
    }

    private fun onError(thr: Throwable) {
        handleError(thr)
        // Every error goes through handleError. The user is sent to the error screen only for an
        // IOException while tariffSubject has no value, so tariff data that was already loaded
        // stays on screen.
        if (thr is IOException && tariffRepo.tariffSubject.hasValue().not()) {
            navigate { goForward(UndefinedErrorScreen(TariffScreen())) }
        }
    }

    fun onScreenResult(country: RoamingRes.BaseCountry) {
        // The country must be a CountryWithPrice, or the cast throws.
        tariffRepo.countryPricesSubject.onNext(country as RoamingRes.CountryWithPrice)
    }
}
