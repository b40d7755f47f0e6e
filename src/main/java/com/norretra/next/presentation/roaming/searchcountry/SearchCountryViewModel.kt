/*
 * Backs a country search screen. It starts from the country list passed as the screen argument and
 * shows it as a success state. As the user types, it narrows that list by case-insensitive name
 * match. In parallel it subscribes to the roaming repository and keeps the latest delivered
 * entity, which country selection needs to find a zone. Selecting a Country opens the zone screen,
 * while any other BaseCountry is sent back to the previous screen as a result.
 */
package com.norretra.next.presentation.roaming.searchcountry

import com.norretra.next.data.RoamingEntity
import com.norretra.next.data.RoamingRes
import com.norretra.next.data.roaming.RoamingRepo
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.roaming.OperatorZone
import com.norretra.next.presentation.SearchCountryScreen
import com.norretra.next.presentation.SelectedZoneScreen
import com.norretra.next.presentation.BaseCountryResult
import io.reactivex.Flowable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.aartikov.alligator.AndroidNavigator

class SearchCountryViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator,
    private val roamRepo: RoamingRepo
) : BaseViewModel<SearchCountryViewState>(SearchCountryViewState()) {
    /**
     * The unfiltered list that every query is matched against; an empty query restores it as the
     * state.
     */
    var originalList: List<RoamingRes.BaseCountry> = listOf()
    lateinit var roamEntity: RoamingEntity

    init {
        // The block runs with the screen argument as receiver, so its countires list becomes both
        // the filter source and the first displayed state.
        getArg<SearchCountryScreen> {
            originalList = countires


            updateState {
                SearchCountryViewState(Resource.Success(this@getArg.countires))
            }
        }
        init()
    }


    private fun init() = launch {
        // Each entity the repository emits replaces roamEntity; failures go to the inherited
        // handleError.
        sub(roamRepo, {
            map(it)
        }, ::onError)
    }

    private fun map(it: RoamingEntity) {
        roamEntity = it
    }

    private fun onError(thr: Throwable) {
        handleError(thr)
    }


    fun initSearch(searchFlowable: Flowable<CharSequence>) {
        // Trimming comes first, so a whitespace-only query hides the clear button and counts as
        // empty. Only a value left unchanged for 500 ms and differing from the last one reaches
        // the filter.
        val searchDisposable = searchFlowable.map {
            it.toString().trim()
        }.doOnNext { query ->
            uiActions.execute {
                (it as SearchCountryFragment).showClearBtn(query.isNotEmpty())
            }
        }
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .filter {
                // an empty query restores the full list
                if (it.isEmpty()) {
                    updateState { state.copy(Resource.Success(originalList)) }

                }
                // Returning false drops empty queries here, so the name matching below only ever
                // sees non-empty text.
                it.isNotEmpty()
            }
            .map { s: String ->
                originalList.filter {
                    // For example, the typed text " fr " becomes "fr" and matches "France".
                    it.name.toLowerCase().contains(s.toLowerCase())
                }
            }
            .subscribe {

                updateState { state.copy(Resource.Success(it)) }

            }

        // Ties the subscription to the view model's disposable container, so it ends with it.
        searchDisposable.addTo(disposable)
    }


    fun onCountrySelected(country: RoamingRes.BaseCountry) {
        if (country is RoamingRes.Country) {
            // This reads roamEntity, which is set only once the repository delivers, so selecting
            // a country before then does nothing.
            if (!::roamEntity.isInitialized) return
            // A Country whose zone id matches no zone leaves the screen unchanged.
            val zone = roamEntity.zones.firstOrNull {
                it.id == country.zone

            }

            if (zone != null) {
                val originRes = zone

                // The fourth argument is the share of internet left as a truncated percentage:
                // remaining 250 of bases 1000 gives 25, and a null internet gives 0.
                val result = OperatorZone(
                    originRes.id,
                    originRes.name,
                    originRes.comment,
                    originRes.internet?.let { i ->
                        (i.remaining * 100f / i.bases).toInt()
                    }?:0,
                    originRes.countries,
                    "P",
                    originRes.internet,
                    originRes.perMegabyte,
                    calls = originRes.calls, sms =  originRes.sms,
                    current =  roamEntity.current, originRes.minPricePerMb ?: 0f
                )
                navigate {
                    goForward(
                        SelectedZoneScreen(result, country)
                    )
                }
            }
        } else {
            // Any BaseCountry that is not a Country skips the zone lookup and is handed back to
            // the caller.
            navigate {
                goBackWithResult(BaseCountryResult(country = country))
            }
        }

    }
}
