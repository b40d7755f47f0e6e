/*
 * Backs the roaming tab screen. It caches countries from each RoamingRepo emission and refreshes
 * the selected zone's tariffs from them, turns an OperatorZone into the package rows shown on the
 * tab, and opens tariff or add-package screens built from that zone. mapBalancePackages has to run
 * before showAddPackageScreen, and before map can change anything, because both read the zone it
 * stores in state. The per-MB switches set switching to Loading, call the repo, and then reset
 * switching and reload on both success and error. The companion helpers build the bottom text and
 * the internet package row that the navigation methods share.
 */
package com.norretra.next.presentation.roaming.roamingtab

import com.norretra.next.R
import com.norretra.next.data.Country
import com.norretra.next.data.RoamingEntity
import com.norretra.next.data.RoamingRes
import com.norretra.next.data.roaming.RoamingRepo
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.framework.formatDecimal
import com.norretra.next.framework.subBy
import com.norretra.next.presentation.AddRoamingPackageScreen
import com.norretra.next.presentation.TariffCountryScreen
import com.norretra.next.presentation.common.getStringApp
import com.norretra.next.presentation.dashboard.Type
import com.norretra.next.presentation.roaming.OperatorZone
import com.norretra.next.presentation.roaming.domestictariff.CountryTariff
import com.norretra.next.presentation.roaming.domestictariff.TariffCountryViewState
import com.norretra.next.presentation.roaming.domestictariff.showEnablePerMbSuccessMessage
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import me.aartikov.alligator.AndroidNavigator
import unnamed.log
import javax.inject.Inject

class RoamingTabViewModel @Inject constructor(
        override val uiActions: UiActionsLive,
        override val navigator: AndroidNavigator,
        internal val roamingRepo: RoamingRepo)
    : BaseViewModel<RoamingTabViewState>(RoamingTabViewState()) {

    /**
     * Countries from the latest repo emission, empty until the first one arrives; onCountySelected
     * looks up full tariff data here by country code.
     */
    var countries = emptyList<RoamingRes.Country>()

    init {
        // Starts listening to the repo as soon as the view model is built.
        init()
    }

    private fun init() = launch {
        // Every value the repo emits goes through map, so the country cache and the selected zone
        // follow the latest data.
        sub(roamingRepo, onNext = {
            map(it)
        })
    }

    internal fun map(roamingEntity: RoamingEntity) {
        countries = roamingEntity.countries
        // Elvis binds tighter than ==, so each zone's id is compared with the selected zone's id,
        // or with 0 when none is selected; no match leaves the state unchanged.
        roamingEntity.zones.find { it.id == state.operatorZone?.id ?: 0 }?.let {
            updateState {
                // Only countries, perMegabyte, calls and sms of the stored zone are replaced with
                // the fresh values; its other fields, such as internet, keep what
                // mapBalancePackages stored.
                state.copy(dataOperatorZone = Resource.Success(state.operatorZone!!.copy(countries = it.countries,
                        perMegabyte = it.perMegabyte,
                        calls = it.calls,
                        sms = it.sms)
                ))
            }
        }
    }

    fun showAddPackageScreen() {
        // Needs state.operatorZone to be set by mapBalancePackages first; otherwise the !! throws.
        navigate {
            goForward(
                    AddRoamingPackageScreen(
                            zone = state.operatorZone!!.name,
                            currency = state.operatorZone!!.currency,
                            internet = getRoamPackage(state.operatorZone)
                    )
            )
        }
    }

    fun mapBalancePackages(operatorZone: OperatorZone) {
        // Written straight into state so that map and the navigation methods can read the selected
        // zone; only the rows below are published through updateState.
        state.operatorZone = operatorZone

        // Rows are added in this order: internet, per-MB, calls, then messages; the first two
        // appear only when the zone has them.
        val packages = mutableListOf<RoamPackageState>()
        operatorZone.internet?.let {
            // For example, remaining 1.5 of bases 10 fills the of string with the two formatted
            // numbers and the unit, or with an empty unit when unit is null.
            packages += RoamPackageState(
                    type = Type.Normal,
                    name = getStringApp(R.string.internet_package),
                    value = getStringApp(R.string.of,
                            it.remaining.formatDecimal(), it.bases.formatDecimal(), it.unit ?: ""
                    ),
                    progress = operatorZone.leftPackageInPercents
            )
        }
        operatorZone.perMegabyte?.let {
            packages += RoamPackageState(
                    type = Type.Unlimited,
                    name = getStringApp(R.string.perMb),
                    value = it.price,
                    enabled = it.active
            )
        }
        // first throws if calls or sms has no entry marked isMinimal, so both lists need one; that
        // entry's price, currency and unit are shown.
        operatorZone.calls.first { it.isMinimal }.let { call ->
            operatorZone.sms.first { it.isMinimal }.let { msg ->
                packages += RoamPackageState(
                        type = Type.Unlimited,
                        name = getStringApp(R.string.calls),
                        value = getStringApp(R.string.of_s,
                                (if (operatorZone.calls.size > 2) getStringApp(R.string.from) else "") + " ${call.price}",
                                call.currency, call.unit
                        )
                )

                // As with calls, the from prefix is added only when there are more than two
                // entries; for example, three sms prices give from plus the minimal price.
                packages += RoamPackageState(
                        type = Type.Unlimited,
                        name = getStringApp(R.string.messages),
                        value = getStringApp(R.string.of_s,
                                (if (operatorZone.sms.size > 2) getStringApp(R.string.from) else "") + " ${msg.price}",
                                msg.currency, msg.unit
                        )
                )
            }
        }
        // Replaces the whole row list, so a zone without internet or per-MB shows no leftover rows
        // for them.
        updateState {
            state.copy(data = Resource.Success(packages))
        }
    }

    fun onCountySelected(
            operatorZone: OperatorZone,
            country: RoamingRes.Zone.CountryInZone
    ) {
        // Built from the zone passed in, while the zone name and currency below come from the zone
        // stored in state, with an empty string when none is stored.
        val bottomMessage = getBottomMessage(operatorZone.internet)
        // Matches by code against the cached countries; a code missing from the cache opens
        // nothing.
        countries.find {
            it.code == country.code
        }?.let {
            val countryName = it.tariffsName
            val type = operatorZone.name
            navigate {
                goForward(
                        TariffCountryScreen(
                                tariff = TariffCountryViewState.TariffData(
                                        title = countryName,
                                        description = type,
                                        calls = it.calls,
                                        sms = it.sms,
                                        internet = it.internet,
                                        countryCode = country.code
                                ),
                                zone = state.operatorZone?.name ?: "",
                                currency = state.operatorZone?.currency ?: "",
                                bottomMessage = bottomMessage,
                                internet = getRoamPackage(operatorZone),
                                withoutRoaming = it.withoutRoaming,
                                perMb = it.perMegabyte,
                                countryTariff = CountryTariff(it.id, it.name)
                        )
                )
            }
        }

    }

    fun onMiniDashClicked(operatorZone: OperatorZone) {
        operatorZone.name.let { name ->

            navigate {
                // Opens the same tariff screen for the whole zone; call and sms prices are
                // converted to strings, and the internet list stays empty.
                goForward(TariffCountryScreen(
                        tariff = TariffCountryViewState.TariffData(
                                title = name,
                                calls = operatorZone.calls.map {
                                    Country.Tariff.ValueUnitCurrency(it.name, price = it.price.toString(),
                                            unit = it.unit, currency = it.currency)
                                },
                                sms = operatorZone.sms.map {
                                    Country.Tariff.ValueUnitCurrency(it.name, price = it.price.toString(),
                                            unit = it.unit, currency = it.currency)
                                },
                                internet = emptyList(),
                                description = getStringApp(R.string.tariff_zone_desc)),
                        zone = state.operatorZone?.name ?: "",
                        currency = state.operatorZone?.currency ?: "",
                        bottomMessage = getBottomMessage(operatorZone.internet),
                        internet = getRoamPackage(operatorZone)
                ))
            }
        }
    }

    /**
     * isChecked true enables per-MB for the zone and false disables it; both calls are keyed by
     * the zone id as a string.
     */
    fun enablePerMbInternet(isChecked: Boolean, operatorZone: OperatorZone) {
        updateState {
            state.copy(switching = Resource.Loading)
        }
        val res = if (!isChecked) {
            roamingRepo.disablePerMb(operatorZone.id.toString())
        } else {
            roamingRepo.enablePerMb(operatorZone.id.toString())
        }.doOnTerminate {
            updateState {
                copy(switching = Resource.Success(Unit))
            }
            refresh()
        }

        // Errors are logged and passed to handleError; on success a message shows, picked by
        // isChecked.
        res.subscribeBy(
                onError = {
                    log(it)
                    handleError(it)
                },
                onComplete = { showEnablePerMbSuccessMessage(isChecked) })
    }

    /**
     * Reload errors go to handleError; new data reaches the tab through the repo subscription set
     * up in init.
     */
    private fun refresh() = launch {
        roamingRepo.reload().subBy({
            handleError(it)
        })
    }

    /**
     * Turns off per-MB for one country, keyed by the country id; on success the country's
     * permegabyteEnabled flag is flipped in place and the state is copied unchanged.
     */
    fun disableInternetInCountry(it: RoamingRes.Zone.CountryInZone) {
        updateState {
            state.copy(switching = Resource.Loading)
        }
        roamingRepo.disablePerMbInCountry(it.id.toString())
                .doOnTerminate {
                    updateState {
                        copy(switching = Resource.Success(Unit))
                    }
                    refresh()

                }
                .subscribeBy(
                        onError = {
                            handleError(it)
                            updateState { copy() }
                        },
                        onComplete = {
                            it.permegabyteEnabled = !it.permegabyteEnabled
                            updateState { copy() }
                        })
    }

    companion object {
        /**
         * Returns an empty string for null internet, and a no-package message when bases is 0. A
         * non-empty renewal text without the fixed prefix is returned as is. Otherwise the result
         * is a package-left summary with that prefix removed from the renewal text.
         */
        fun getBottomMessage(internet: RoamingRes.Zone.Internet?): String {
            return internet?.let {
                if (it.bases == 0f) {
                    // Because let is inlined, this return exits getBottomMessage itself, not just
                    // the lambda.
                    return getStringApp(R.string.no_internet_package)
                }
                val balanceString = it.renewalWithin ?: ""
                if (balanceString.isNotEmpty() && !balanceString.contains("Действует еще ")) {
                    return balanceString
                }
                var renewalWithin = balanceString
                // Strip everything up to the number and the "Действует еще " prefix from the renewal text
                val result = Regex("[0-9]+").matchEntire(renewalWithin)
                if (result != null) {
                    renewalWithin = renewalWithin.removeRange(0..renewalWithin.indexOf(result.value))
                }
                // Removes every occurrence of the fixed prefix before the text goes at the end of
                // the summary.
                renewalWithin = renewalWithin.replace(Regex("Действует еще "), "")
                // The speed label is fast when speedType starts with the fixed stem, ignoring
                // case, and standard otherwise.
                getStringApp(R.string.internet_package_left,
                        it.remaining.formatDecimal(),
                        it.bases.formatDecimal(),
                        it.unit ?: "",
                        getStringApp(
                                if (it.speedType.startsWith("быстр", true)) R.string.internet_fast
                                else R.string.internet_standard
                        ),
                        renewalWithin
                )
            } ?: ""
        }

        /**
         * Yields a row only when the zone has internet and a null or empty comment; a null zone
         * gives null.
         */
        fun getRoamPackage(operatorZone: OperatorZone?): RoamPackageState? {
            return if (operatorZone?.comment.isNullOrEmpty()) {
                // Progress truncates remaining before scaling: remaining 2.7 of bases 10 gives 2 *
                // 100 / 10 = 20.
                operatorZone?.internet?.let { internet ->
                    RoamPackageState(
                            type = Type.Normal,
                            name = getStringApp(R.string.balance_standard_package,
                                    internet.remaining.formatDecimal(),
                                    internet.bases.formatDecimal(),
                                    internet.unit ?: ""),
                            progress = (internet.remaining.toInt() * 100f / internet.bases).toInt(),
                            value = internet.renewalWithin ?: ""
                    )
                }
            } else null
        }
    }
}
