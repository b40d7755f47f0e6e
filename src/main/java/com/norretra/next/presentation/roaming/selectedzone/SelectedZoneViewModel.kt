/*
 * Backs the selected roaming zone screen. On creation it reads the screen argument, turns the
 * zone's internet, per-megabyte, call and SMS entries into balance rows, and stores the zone
 * paired with its country as the screen data. It also subscribes to the roaming repository to keep
 * country and zone lists, which the navigation handlers use to build tariff screens. Per-megabyte
 * internet is switched through the repository, and the repository is reloaded after a switch
 * succeeds.
 */
package com.norretra.next.presentation.roaming.selectedzone

import com.norretra.next.R
import com.norretra.next.data.Country
import com.norretra.next.data.PerMegabyte
import com.norretra.next.data.RoamingRes
import com.norretra.next.data.roaming.RoamingRepo
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.framework.formatDecimal
import com.norretra.next.presentation.AddRoamingPackageScreen
import com.norretra.next.presentation.SelectedZoneScreen
import com.norretra.next.presentation.TariffCountryScreen
import com.norretra.next.presentation.common.getStringApp
import com.norretra.next.presentation.dashboard.Type
import com.norretra.next.presentation.roaming.OperatorZone
import com.norretra.next.presentation.roaming.domestictariff.CountryTariff
import com.norretra.next.presentation.roaming.domestictariff.TariffCountryViewState
import com.norretra.next.presentation.roaming.domestictariff.showEnablePerMbSuccessMessage
import com.norretra.next.presentation.roaming.roamingtab.RoamPackageState
import com.norretra.next.presentation.roaming.roamingtab.RoamingTabViewModel
import com.norretra.next.presentation.roaming.toOperatorZone
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.aartikov.alligator.AndroidNavigator
import javax.inject.Inject
import unnamed.log

class SelectedZoneViewModel @Inject constructor(
        override val uiActions: UiActionsLive,
        protected override val navigator: AndroidNavigator,
        private val roamingRepo: RoamingRepo
) : BaseViewModel<SelectedZoneViewState>(SelectedZoneViewState()) {

    /**
     * Filled only by the repository subscription in init(). Until the first emission it is empty,
     * so onCountySelected does nothing.
     */
    var countries: List<RoamingRes.Country> = emptyList()
    /**
     * Zones converted from the latest repository emission. onCountySelected looks up a country's
     * zone here by id.
     */
    var zones: List<OperatorZone> = emptyList()

    init {
        // The block runs with the SelectedZoneScreen argument as its receiver. That is why country
        // is reached through this@getArg.
        getArg<SelectedZoneScreen> {
            val zone = operatorZone
            // Balance rows are built before data is set, so the balance resource is filled first.
            mapBalancePackages(zone)
            updateState {
                state.copy(data = Resource.Success(zone to this@getArg.country))
            }
        }
        // Starts the repository subscription only after the screen argument has been applied.
        init()
    }

    private fun init(): Job = launch {
        // Each emission replaces both lists. Zones are converted with the whole emission passed
        // in, not only its zone list.
        roamingRepo.sub(onNext = {
            countries = it.countries
            zones = it.zones.toOperatorZone(it)
        })
    }

    /**
     * Internet and per-megabyte rows are added only when the zone has them; calls and messages
     * rows are added only when the zone has an entry marked minimal for them.
     */
    private fun mapBalancePackages(zone: OperatorZone) {
        // Rows are appended in a fixed order: internet, per-megabyte, calls, SMS.
        val packages = mutableListOf<RoamPackageState>()
        zone.internet?.apply {
            // The value shows remaining and base amounts with the unit. A null unit becomes an
            // empty string.
            packages += RoamPackageState(
                    name = R.string.internet_package.getStringApp(),
                    value = R.string.of.getStringApp(remaining.formatDecimal(), bases.formatDecimal(), unit ?: ""),
                    progress = zone.leftPackageInPercents,
                    type = Type.Normal
            )
        }
        zone.perMegabyte?.apply {
            // The price is shown as is, and the row's enabled flag mirrors the service's active
            // flag.
            packages += RoamPackageState(
                    name = R.string.perMb.getStringApp(),
                    value = price,
                    type = Type.Unlimited,
                    enabled = active
            )
        }
        // Prices get an "от" prefix when the zone offers more than two packages
        zone.calls.firstOrNull { it.isMinimal }?.let { call ->
            packages += RoamPackageState(
                    name = R.string.calls.getStringApp(),
                    value = R.string.of_s.getStringApp(("от".takeIf { zone.calls.size > 2 } ?: "") + " ${call.price}",
                            call.currency, call.unit),
                    type = Type.Unlimited
            )
        }
        // Same as calls: the SMS row is added only when one SMS entry is minimal.
        zone.sms.firstOrNull { it.isMinimal }?.let { sms ->
            packages += RoamPackageState(
                    name = R.string.messages.getStringApp(),
                    value = R.string.of_s.getStringApp(("от".takeIf { zone.sms.size > 2 } ?: "") + " ${sms.price}", sms.currency, sms.unit),
                    type = Type.Unlimited
            )
        }
        // Publishes the rows even when the list is empty, so a zone with none of these entries
        // still reaches Success.
        updateState { state.copy(balance = Resource.Success(packages)) }
    }

    /**
     * Nothing navigates unless data holds the zone and country pair. The package screen gets the
     * zone's name, its currency and the package built from the zone.
     */
    fun showAddPackageScreen() {
        state.data.map {
            navigate {
                goForward(AddRoamingPackageScreen(it.first.name, it.first.currency, RoamingTabViewModel.getRoamPackage(it.first)))
            }
        }
    }

    /**
     * An unknown country code does nothing. If the country's zone id is not among the loaded
     * zones, the passed zone is used instead.
     */
    fun onCountySelected(operatorZone: OperatorZone, countryCode: String) {
        countries.firstOrNull { countryCode == it.code }?.let { country ->
            val zone = zones.firstOrNull { it.id == country.zone } ?: operatorZone
            navigate {
                goForward(
                        TariffCountryScreen(
                                TariffCountryViewState.TariffData(
                                        title = country.tariffsName, description = zone.name, calls = country.calls,
                                        sms = country.sms, internet = country.internet, countryCode = country.code
                                ),
                                zone = zone.name,
                                currency = zone.currency,
                                bottomMessage = RoamingTabViewModel.getBottomMessage(zone.internet),
                                internet = RoamingTabViewModel.getRoamPackage(zone),
                                withoutRoaming = country.withoutRoaming,
                                perMb = country.perMegabyte,
                                countryTariff = CountryTariff(country.id, country.name)
                        )
                )
            }
        }
    }

    /**
     * Builds the tariff from the zone itself rather than from a country. Each call and SMS entry
     * becomes a ValueUnitCurrency with an empty second field and its price as text, and the
     * internet list is left empty.
     */
    fun onMiniDashClicked(operatorZone: OperatorZone) {
        navigate {
            goForward(TariffCountryScreen(
                    tariff = TariffCountryViewState.TariffData(
                            title = operatorZone.name,
                            description = R.string.tariff_zone_desc.getStringApp(),
                            calls = operatorZone.calls.map { it.run { Country.Tariff.ValueUnitCurrency(name, "", price.toString(), unit, currency) } },
                            sms = operatorZone.sms.map { it.run { Country.Tariff.ValueUnitCurrency(name, "", price.toString(), unit, currency) } },
                            internet = listOf()
                    ),
                    zone = operatorZone.name,
                    currency = operatorZone.currency,
                    bottomMessage = RoamingTabViewModel.getBottomMessage(operatorZone.internet),
                    internet = RoamingTabViewModel.getRoamPackage(operatorZone)
            ))
        }
    }

    /**
     * Which request runs depends on serviceEntity.active, not on isChecked. The country id comes
     * from the second item of the data pair.
     */
    fun enablePerMbInternet(isChecked: Boolean, serviceEntity: PerMegabyte, operatorZone: OperatorZone) {
        state.data.map {
            (if (serviceEntity.active) roamingRepo.disablePerMbInCountry(it.second.id.toString())
            else roamingRepo.enablePerMb(countryId = it.second.id.toString()))
                    .subscribeBy(
                            onError = {
                                log(it)
                                handleError(it)
                                mapBalancePackages(operatorZone)
                            },
                            onComplete = {
                                serviceEntity.active = !serviceEntity.active
                                showEnablePerMbSuccessMessage(isChecked)
                                roamingRepo.reload().sub(::handleError)
                            }
                    )
        }
    }

}
