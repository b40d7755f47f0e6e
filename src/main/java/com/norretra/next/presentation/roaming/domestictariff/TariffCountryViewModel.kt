/*
 * Drives the screen for one country's roaming tariff. Construction copies the TariffCountryScreen
 * argument into state and publishes the tariff and per-megabyte resources. It then subscribes to
 * the roaming repository and caches the latest RoamingEntity. Zone lookup and the search screen
 * read that cache, so they can act only after data has arrived. Toggling per-megabyte internet
 * calls the repository, tracks progress in the switching resource, patches the cached data,
 * reloads the repository and opens a success screen through the extension functions at the end.
 */
package com.norretra.next.presentation.roaming.domestictariff

import com.norretra.next.data.PerMegabyte
import com.norretra.next.data.RoamingEntity
import com.norretra.next.data.RoamingRes
import com.norretra.next.data.roaming.RoamingRepo
import com.norretra.next.framework.subBy
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.AddRoamingPackageScreen
import com.norretra.next.presentation.SearchCountryScreen
import com.norretra.next.presentation.TariffCountryScreen
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import me.aartikov.alligator.AndroidNavigator
import javax.inject.Inject
import android.widget.Toast
import com.norretra.next.R
import com.norretra.next.presentation.RoamingScreen
import com.norretra.next.presentation.SuccessErrorScreen
import com.norretra.next.presentation.common.getStringApp
import com.norretra.next.presentation.common.successerror.ActionBtn
import com.norretra.next.presentation.common.successerror.Direction
import com.norretra.next.presentation.common.successerror.ScreenStatus

class TariffCountryViewModel @Inject constructor(override val uiActions: UiActionsLive,
                                                 override val navigator: AndroidNavigator,
                                                 private val roamingRepo: RoamingRepo
) : BaseViewModel<TariffCountryViewState>(TariffCountryViewState())
{

    /**
     * Null until the repository subscription delivers data; getCurrentZone and openSearchScreen
     * depend on it.
     */
    private var roamEntity:RoamingEntity? = null

    init {
        // Fields are written straight into state, then updateState publishes a copy carrying the
        // tariff; a null perMb becomes Resource.Empty rather than a Success.
        getArg<TariffCountryScreen> {
            state.zone = zone
            state.currency = currency
            state.roamPackage = internet
            state.tariffMsg = bottomMessage
            state.withoutRoaming = withoutRoaming
            state.countryId = countryTariff

            updateState {
                state.copy(data = Resource.Success(tariff),
                        perMegabyte = perMb?.let { Resource.Success(it)  } ?: Resource.Empty)

            }
        }
        // Runs after the arguments are copied, so state is filled before the repository
        // subscription starts.
        init()
    }

    fun openAddRoamingPackageScreen()
    {
        navigate {
            goForward(AddRoamingPackageScreen(state.zone,state.currency,state.roamPackage))
        }
    }

    fun openSearchScreen()
    {
        // Navigates only if the current zone resolves, which also means roamEntity is loaded. The
        // search screen receives the countries whose zone field equals that zone's id.
        getCurrentZone()?.let { zone ->
            navigate {
                val list = roamEntity!!.countries
                        .filter { zone.id == it.zone }
                goForward(SearchCountryScreen(list))
            }
        }
    }

    /**
     * Compares each zone's name with state.zone and takes the first match; the result is null when
     * nothing is cached or no name matches.
     */
    fun getCurrentZone(): RoamingRes.Zone? = roamEntity?.zones?.firstOrNull { it.name == state.zone }

    private fun init() = launch {
        // Whatever mapRoam receives replaces the cached entity.
        sub(roamingRepo,::mapRoam)
    }

    private fun mapRoam(it: RoamingEntity)
    {
        roamEntity = it
    }

    /**
     * isChecked is the requested state: false calls disablePerMbInCountry and true calls
     * enablePerMb. The id is turned into a string, so 12 becomes "12" and a null countryId becomes
     * "null".
     */
    fun enablePerMbInternet(isChecked:Boolean,permb: PerMegabyte)
    {
        // Set before the request starts; doOnTerminate below moves it out of Loading.
        updateState { state.copy(switching = Resource.Loading)  }

        val completable = if(!isChecked) roamingRepo.disablePerMbInCountry(state.countryId?.id.toString())
                else roamingRepo.enablePerMb(countryId = state.countryId?.id.toString())

        // On error, handleError runs and the state is republished unchanged. On success,
        // permb.active is flipped rather than set from isChecked, the cache is patched, the
        // repository is reloaded and the success screen is opened.
        completable
                .doOnTerminate{
                    // Runs on both completion and error, so switching leaves Loading
                    // whichever way the request ends.
                    updateState { copy(switching = Resource.Success(Unit))  }
                }
                .subscribeBy(
                        onError = {
                            handleError(it)
                            updateState { copy() }
                        },
                        onComplete = {
                            permb.active = !permb.active

                            // Mirror the new per-megabyte state in the cached roaming data
                            getCurrentZone()?.let {
                                // Updates the matching country in the current zone's list.
                                it.countries.firstOrNull { it.id == state.countryId?.id }?.let {
                                    it.permegabyteEnabled = permb.active
                                }
                                // The same country in the entity's flat countries list is updated
                                // as well, so both copies carry the new flag.
                                roamEntity!!.countries.firstOrNull { it.id == state.countryId?.id }
                                        ?.let {
                                            it.perMegabyte?.active = permb.active
                                        }

                            }
                            refreshData()
                            onPackageSwitched(state.countryId?.title?:"",isChecked)
                        }
                )
    }

    private fun refreshData() {
        // Only errors are handled here, and they go through handleError.
        roamingRepo.reload().subBy({
            handleError(it)
        })
    }


}

/**
 * Shows a short Toast through the activity of the target that uiActions supplies, with enabled or
 * disabled text chosen by checked.
 */
fun BaseViewModel<*>.showEnablePerMbSuccessMessage(checked: Boolean) {
    uiActions.execute {
        val text = getStringApp(
            if (checked) R.string.per_megabyte_enabled
            else R.string.per_megabyte_disabled
        )
        Toast.makeText(it.requireActivity(), text, Toast.LENGTH_SHORT).apply { show() }
    }
}

fun BaseViewModel<*>.onPackageSwitched(countryName: String, checked: Boolean) {
    val titleId = if (checked) R.string.permb_enabled_title else R.string.permb_disabled_title
    // When disabling, the description uses R.string.empty; in both cases the title is formatted
    // with countryName.
    val descId = if (checked) R.string.permb_enabled_desc else R.string.empty
    navigate {
        // The single Continue button carries Direction.RESET and a RoamingScreen.
        goForward(
            SuccessErrorScreen(
                ScreenStatus.SUCCESS,
                getStringApp(titleId, countryName),
                getStringApp(descId),
                listOf(ActionBtn(
                    getStringApp(R.string.continue_work),
                    Direction.RESET, RoamingScreen()))
            ))
    }
}
