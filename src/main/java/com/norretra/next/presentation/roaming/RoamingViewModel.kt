/*
 * Turns the roaming data stream into screen state and screen moves. On creation it subscribes to
 * the repository. Each emitted entity is kept in roamingEntity and mapped into zone, country and
 * current-zone resources. Errors go to the base class, and a network failure before any data has
 * arrived also opens an error screen. Country taps look the country up in state and open the zones
 * that list it, while tab changes ask the shared view model to highlight that zone's countries.
 */
package com.norretra.next.presentation.roaming

import com.norretra.next.R
import com.norretra.next.data.RoamingEntity
import com.norretra.next.data.RoamingRes
import com.norretra.next.data.roaming.RoamingRepo
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.SelectedZoneScreen
import com.norretra.next.presentation.RoamingScreen
import com.norretra.next.presentation.UndefinedErrorScreen
import com.norretra.next.presentation.common.getStringApp
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.aartikov.alligator.AndroidNavigator

class RoamingViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator,
    private val roamingRepo: RoamingRepo
) : BaseViewModel<RoamingViewState>(RoamingViewState()) {

    /**
     * Last entity received. onTabSelected reads zones from here rather than from the mapped state.
     */
    var roamingEntity: RoamingEntity? = null
    init {
        init()
    }

    private fun init(): Job = launch {
        sub(roamingRepo,
            { updateState { map(it) } },
            ::onError)
    }

    private fun map(roamEntity: RoamingEntity) = roamEntity.let {
        roamingEntity = roamEntity
        roamEntity.current?.name ?: getStringApp(R.string.roaming)
        // Each zone also carries roamEntity.current, so every OperatorZone knows the user's
        // current location.
        val list = roamEntity.zones.toOperatorZone(it)
        state.copy(
            roam = Resource.Success(list),
            countries = Resource.Success(roamEntity.countries),
            currentZone = Resource.Success(roamEntity.current?.code)
        )
    }

    private fun onError(thr: Throwable) {
        handleError(thr)
        // If hasValue is false, nothing was ever emitted and there is no cached data to show. With
        // data present, only the base handling runs.
        if (thr is IOException && !roamingRepo.subject.hasValue()) {
            navigate { goForward(UndefinedErrorScreen(RoamingScreen())) }
        }
    }

    fun onCountrySelected(countryCode: String) {
        state.countries.map {
            it.firstOrNull { item -> item.code == countryCode }?.let {
                openSelectedZone(countryCode, it)
            }
        }
    }

    private fun openSelectedZone(countryCode: String, country: RoamingRes.Country) {
        state.roam.map {
            it.forEach {
                // Navigates once for each zone whose country list contains the code.
                if (it.countries.any { it.code == countryCode }) {
                    navigate { goForward(SelectedZoneScreen(it, country)) }
                }
            }
        }
    }

    fun onTabSelected(position: Int?, sharedViewModel: RoamingSharedViewModel) {
        position?.let { index ->
            if (state.roam != Resource.Empty) {
                // The index must lie within the zones list. tabPosition starts at -1, so selecting
                // tab 0 first highlights that zone's codes, and selecting tab 0 again does not.
                roamingEntity?.zones?.get(index)?.countries?.map { it.code }?.let {
                    if (it.isNotEmpty() && state.tabPosition != index) {
                        sharedViewModel.highlightCountries(it)
                    }
                }
            }
            // Stored even when nothing was highlighted, so later selections compare against it.
            state.tabPosition = index
        }
    }
}

/**
 * For example, remaining 250 and bases 1000 give 25 percent. A zone without internet gives 0, and
 * a missing minimum price becomes 0f.
 */
fun List<RoamingRes.Zone>.toOperatorZone(roamEntity: RoamingEntity): List<OperatorZone> = map {
    OperatorZone(
        it.id,
        it.name,
        it.comment,
        it.internet?.let { i -> (i.remaining * 100f / i.bases).toInt() } ?: 0,
        it.countries,
        getStringApp(R.string.ruble),
        it.internet,
        it.perMegabyte,
        it.calls,
        it.sms,
        roamEntity.current,
        it.minPricePerMb ?: 0f
    )
}
