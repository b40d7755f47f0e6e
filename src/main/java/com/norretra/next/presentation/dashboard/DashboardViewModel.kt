/*
 * Drives the dashboard screen state. On creation it checks whether the SIM is a Next SIM, then
 * subscribes to the additional-numbers and dashboard repositories, and each emission is mapped
 * into DashboardViewState through updateState. Dashboard entities become balance cards, products,
 * roaming data and a list of top messages. Additional numbers become a picker list headed by the
 * user's own number. Public methods handle refresh, errors, navigation to promo and roaming
 * screens, toggling per-megabyte roaming internet, and switching or removing the current
 * additional number. The roaming navigation methods read currency, which is only set once a
 * dashboard entity has been mapped.
 */
package com.norretra.next.presentation.dashboard

import com.norretra.next.NextApplication
import com.norretra.next.R
import com.norretra.next.data.DashboardEntity
import com.norretra.next.data.additionalnumbers.AdditionalNumbersEntity
import com.norretra.next.data.additionalnumbers.AdditionalNumbersRepo
import com.norretra.next.data.dashboard.DashboardRepo
import com.norretra.next.data.notifications.NotificationsRepo
import com.norretra.next.data.roaming.RoamingRepo
import com.norretra.next.domain.CheckNextSimInteractor
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.framework.format
import com.norretra.next.framework.formatDecimal
import com.norretra.next.framework.isNetworkAvailable
import com.norretra.next.presentation.AddRoamingPackageScreen
import com.norretra.next.presentation.AuthScreen
import com.norretra.next.presentation.BottomNavigationHostScreen
import com.norretra.next.presentation.DashboardScreen
import com.norretra.next.presentation.PromoScreen
import com.norretra.next.presentation.SuccessErrorScreen
import com.norretra.next.presentation.TariffCountryScreen
import com.norretra.next.presentation.UndefinedErrorScreen
import com.norretra.next.presentation.common.ResourcesManager
import com.norretra.next.presentation.common.getStringApp
import com.norretra.next.presentation.common.successerror.ActionBtn
import com.norretra.next.presentation.common.successerror.Direction
import com.norretra.next.presentation.common.successerror.ScreenStatus
import com.norretra.next.presentation.dashboard.numberpicker.AdditionalNumbers
import com.norretra.next.presentation.dashboard.tariffcalls.Terms
import com.norretra.next.presentation.roaming.domestictariff.TariffCountryViewState
import com.norretra.next.presentation.roaming.domestictariff.showEnablePerMbSuccessMessage
import com.norretra.next.presentation.roaming.roamingtab.RoamPackageState
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.aartikov.alligator.AndroidNavigator

class DashboardViewModel @Inject constructor(override val uiActions: UiActionsLive,
                                             override val navigator: AndroidNavigator,
                                             private val dashRepo: DashboardRepo,
                                             private val roamingRepo: RoamingRepo,
                                             private val checkNextSimInteractor: CheckNextSimInteractor,
                                             private val additionalNumbersRepo: AdditionalNumbersRepo,
                                             private val resourcesManager: ResourcesManager,
                                             private val notificationsRepo: NotificationsRepo
) : BaseViewModel<DashboardViewState>(DashboardViewState()) {

    /**
     * Set in init from checkNextSimInteractor, with null treated as false. getTopMessages reads it
     * to decide whether the insert-SIM message is added.
     */
    var isNext: Boolean = false
    /**
     * Assigned in map from the dashboard's currency. showTariffsInCountry and showAddPackageScreen
     * read it, and reading it before any dashboard has been mapped throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currency: String

    init {
        // init() is a launch block, so the SIM check and both subscriptions run inside it.
        init()
    }

    private fun init() = launch {
        // The SIM check comes before the subscriptions are made, so isNext is already set when
        // dashboard data first reaches getTopMessages.
        isNext = checkNextSimInteractor() ?: false

        refreshNumbers()
        loadDashboardData()
    }

    private fun loadDashboardData() {
        // Each dashboard emission replaces dashData through map. Errors go to onError, which may
        // switch to the error screen.
        sub(dashRepo, {
            updateState { map(it) }
        }, ::onError)
        // Notifications are reloaded alongside the dashboard, and only their errors are handled
        // here.
        sub(notificationsRepo.reload(), ::onError)
    }

    private fun refreshNumbers() {
        // Each list of additional numbers rebuilds the picker through mapAdditionalNumbers. Errors
        // from this stream go to the empty handler below.
        sub(additionalNumbersRepo,
            {
                updateState { mapAdditionalNumbers(it) }
            },
            {

            }
        )
    }

    /**
     * Stored entries keep their order after a first entry for the user's own number from
     * Prefs.User. The own number is marked current only when no stored entry is. Example:
     * A(current=false) and B(current=true) give [own(false), A, B] with B as currentNumber. With
     * no entry current, own(true) comes first and becomes currentNumber.
     */
    private fun mapAdditionalNumbers(entities: List<AdditionalNumbersEntity>): DashboardViewState  {
        val list = entities.map {
            AdditionalNumbers(it.additionalName, it.phone, it.token, it.current)
        }.toMutableList()
        val current = list.firstOrNull { it.current }
        list.add(0, AdditionalNumbers(resourcesManager.getStringApp(R.string.my_number), Prefs.User.phone, Prefs.User.token, current == null))
        val current1 =
            if (list.isNotEmpty()) {
                // The fallback list.first() is the own-number entry at index 0.
                Resource.Success(current ?: list.first())
            } else {
                Resource.Empty
            }
        return state.copy(
            additionalNumbers = Resource.Success(list),
            currentNumber = current1
        )
    }

    /**
     * New dashboard data reaches the screen through the subscription made in loadDashboardData. A
     * notifications success only pushes an unchanged copy of the state.
     */
    fun refresh() = launch {
        dashRepo.reload().subscribeBy(onSuccess = {}, onError = ::handleError)
        notificationsRepo.reload().subscribeBy(onSuccess = { updateState { copy() } }, onError = ::handleError)
    }

    /**
     * An IOException before the dashboard subject has ever held a value leaves nothing to show, so
     * the user goes to the undefined-error screen, which leads back to DashboardScreen. Any other
     * case keeps the current data and sets isError.
     */
    fun onError(thr: Throwable) {
        handleError(thr)
        if (thr is IOException && !dashRepo.subject.hasValue()) {
            navigate {
                goForward(UndefinedErrorScreen(DashboardScreen()))
            }
        } else {
            updateState {
                state.copy(
                    isError = Resource.Success(true)
                )
            }
        }
    }

    /**
     * Besides building the state, this stores the dashboard currency in the currency field.
     */
    private fun map(dashboardEntity: DashboardEntity): DashboardViewState {
        val list = mutableListOf<Balance>()
        currency = dashboardEntity.dashboard.currency
        val terms = dashboardEntity.dashboard.calls.map {
            // Example with value 2 and unit min. With period day the text is "2 min / day". With
            // no period and no currency it is "2 min". With currency EUR and no period it is "2
            // EUR / min".
            val unit =
                when {
                    it.period != null -> "${it.value} ${it.unit} / ${it.period}"
                    it.currency.isNullOrEmpty() -> "${it.value} ${it.unit}"
                    else -> "${it.value} ${it.currency} / ${it.unit}"
                }
            Terms(it.name, unit)
        }
        // A card is added only for each group that is present, in the fixed order internet, calls,
        // sms. Only the calls card carries the terms.
        dashboardEntity.dashboard.remaining.groups.internet?.let {
            addBalance(list, it, "internet")
        }
        dashboardEntity.dashboard.remaining.groups.calls?.let {
            addBalance(list, it, "calls", terms)
        }
        dashboardEntity.dashboard.remaining.groups.sms?.let {
            addBalance(list, it, "sms")
        }
        val products: List<ProductData> = dashboardEntity.products.map {
            ProductData(name = it.name,
                code = it.code,
                value = it.value.toFloat(),
                speedType = it.speedType,
                type = it.type,
                unit = it.unit,
                period = it.period,
                currency = dashboardEntity.dashboard.currency)
        }
        // Roaming data exists only when the dashboard has a roaming block. Its products come from
        // the country tariff's russia products and are empty when those are null.
        val roamData = dashboardEntity.dashboard.roaming?.let {
            RoamData(dashboardEntity.dashboard.currency, it.country, it.internet, it.calls, it.sms,
                dashboardEntity.dashboard.roaming.country.tariff.russia.products?.map {
                    ProductData(name = it.name,
                        code = it.code,
                        value = it.value.toFloat(),
                        speedType = it.speedType,
                        type = it.type,
                        unit = it.unit,
                        period = it.period,
                        currency = dashboardEntity.dashboard.currency)
                }.orEmpty())
        }
        val dashboardData = DashboardData(
            dashboardEntity.dashboard.balance,
            dashboardEntity.dashboard.currency,
            dashboardEntity.dashboard.paymentNotification,
            list,
            products,
            dashboardEntity.dashboard.packagesUpdate.orEmpty(),
            dashboardEntity.dashboard.invites,
            roamData,
            dashboardEntity.dashboard.tariff)
        // dashData holds the data and the top messages as a Pair.
        return state.copy(
            dashData = Resource.Success(dashboardData to getTopMessages(dashboardEntity))
        )
    }

    /**
     * Messages are added in order: a last-updated notice, then a no-internet notice, then the
     * insert-SIM notice for a non-Next SIM, then the free-usage text.
     */
    private fun getTopMessages(dashboardEntity: DashboardEntity): List<Message> {
        // Age of the last update in whole seconds. It is made absolute, so a timestamp in the
        // future also counts as old.
        val diffSeconds = Math.abs((Date().time - Prefs.Dashboard.lastUpdated) / 1000)
        val list = arrayListOf<Message>()
        // Example: 10 minutes old gives 600 s, which is over 300 and under 86400, so the HH:mm
        // form is used. Two days old uses dd.MM.yyyy. Four minutes old adds no message.
        if (diffSeconds > 5 * 60) {
            val date = Date(Prefs.Dashboard.lastUpdated)
            val lastUpdatedString = if (diffSeconds < 24 * 60 * 60) {
                getStringApp(R.string.last_updated_dashboard, date.format("HH:mm"))

            } else {
                getStringApp(R.string.last_updated_date_dashboard, date.format("dd.MM.yyyy"))
            }
            list.add(Message(lastUpdatedString, MessageType.LastUpdated))
        }
        // This comes from the application's connectivity check, not from the entity.
        if (!NextApplication.instance.isNetworkAvailable()) {
            list.add(Message(getStringApp(R.string.dash_message_no_internet), MessageType.NoSimType3))
        }

        // Сообщение про вставку SIM показываем, только если это не SIM Next
        if (isNext) {
            list.firstOrNull { it.text == getStringApp(R.string.dash_message_insert_sim) }?.let {
                list.remove(it)
            }
        } else {
            list.add(Message(getStringApp(R.string.dash_message_insert_sim), MessageType.NoSimType3))
        }

        // freeUsageUntil is used as the message text exactly as received.
        dashboardEntity.dashboard.freeUsageUntil?.let {
            list.add(Message(it, MessageType.TipsType2))

        }
        return list
    }

    /**
     * Percent is the remaining share of base, truncated, and only for Normal balances. Example:
     * remain 3.5 of base 10 gives 35. Unlimited and Zero balances get 0.
     */
    private fun addBalance(balances: MutableList<Balance>, balance: com.norretra.next.data.Balance, name: String, terms: List<Terms>? = null) {
        val total = balance.base
        val remain = balance.remain
        val type = resolveType(total, remain)
        val percent = if (type == Type.Normal && total != null && remain != null) (remain * 100f / total).toInt() else 0

        // Any name other than "internet" or "sms" gets the calls title.
        val title = when (name) {
            "internet" -> getStringApp(R.string.internet)
            "sms" -> getStringApp(R.string.sms_messages)
            else -> getStringApp(R.string.calls)
        }

        // Only Unlimited shows a fixed label. Zero and Normal show remain of total with the unit.
        val subtitle = when (type) {
            Type.Unlimited -> getStringApp(R.string.unlimited)
            else -> getStringApp(R.string.of_black, formatDecimal(remain), formatDecimal(total), balance.unit)
        }
        // The last argument is the remaining amount with its unit, or empty when remain is null.
        val balanceData = Balance(type, name, title, subtitle, percent, terms.orEmpty(), if (remain != null) "${formatDecimal(remain)} ${balance.unit}" else "")
        balances.add(balanceData)

    }

    /**
     * Order matters: a null remain is Unlimited even when total is 0 or null. Otherwise a zero
     * remain, a zero total or a missing total gives Zero, and everything else is Normal.
     */
    fun resolveType(total: Float?, remain: Float?): Type {
        return when {
            remain == null -> Type.Unlimited
            remain == 0f || total == 0f || total == null -> Type.Zero
            else -> Type.Normal
        }
    }

    fun showInvitesScreen() {
        navigate {
            goForward(PromoScreen())
        }
    }

    /**
     * Opens the roaming tariff screen for the current country. When an internet package exists,
     * its usage becomes both the text line and a RoamPackageState.
     */
    fun showTariffsInCountry(roamData: RoamData) {
        val tariff = roamData.country.tariff
        val name = tariff.display
        val zone = roamData.country.zone
        var tariffsMsg = ""
        var packagesState: RoamPackageState? = null

        roamData.internet.internetPackage?.let {
            // Example: remain 1.5 of base 3 gives 50.
            val percent = (it.remain * 100f / it.base).toInt()
            tariffsMsg = getStringApp(R.string.balance_standard_package, formatDecimal(it.remain), formatDecimal(it.base), it.unit)
            packagesState = RoamPackageState(
                type = Type.Normal,
                name = tariffsMsg,
                value = it.renewalWithin.orEmpty(),
                progress = percent
            )
        }
        navigate {
            goForward(TariffCountryScreen(
                TariffCountryViewState.TariffData(name, zone, tariff.calls, tariff.sms, tariff.internet, roamData.country.code),
                roamData.country.zone,
                currency,
                tariffsMsg,
                packagesState,
                roamData.country.withoutRoaming))
        }
    }

    fun showAddPackageScreen(roamData: RoamData) {
        navigate {
            // Passes the currency field set by map.
            goForward(AddRoamingPackageScreen(roamData.country.zone, currency))
        }
    }

    /**
     * Дашборд перезагружаем в любом случае, и при включении, и при отключении
     */
    fun enablePerMbInternet(isChecked: Boolean, zone: Int) {
        // isChecked chooses enable or disable, and the zone is sent as a string.
        val observable =
            if (!isChecked) roamingRepo.disablePerMb(zone.toString())
            else roamingRepo.enablePerMb(zone.toString())
        // doOnTerminate runs after both completion and error, which gives the reload in either
        // case that the comment above describes.
        val completable = observable.doOnTerminate {
            sub(dashRepo.reload(), ::handleError)
        }
        // Completion shows the per-MB message matching the new switch state.
        completable.subscribeBy(
            onError = {
                handleError(it)
            },
            onComplete = {
                showEnablePerMbSuccessMessage(isChecked)
            }
        )
    }

    /**
     * A null entry means removing the current number, or adding one when there is no addition
     * token. A non-null entry becomes the current number. The list parameter is the picker list,
     * and its current flags are edited in place.
     */
    fun updateCurrentPhone(additionalNumbers: AdditionalNumbers?, it: MutableList<AdditionalNumbers>) {
        if (additionalNumbers == null) {
            // With an empty addition token the user is sent to authentication in additional-number
            // mode instead of removing anything.
            if (Prefs.User.additionToken.isEmpty()) {
                navigate {
                    goForward(AuthScreen(isAdditionalNumber = true))
                }
            } else {
                // The removal targets the phone of the current number held in state.
                state.currentNumber.map {
                    additionalNumbersRepo
                        .removePhoneName(it.phone).subscribe(
                            {
                                // After removal the numbers stream is resubscribed; only its first
                                // emission reloads the dashboard and opens the success screen.
                                var handled = false
                                sub(additionalNumbersRepo,
                                    {
                                        if (handled) return@sub
                                        handled = true
                                        // loadDashboardData sets up the dashboard and
                                        // notifications subscriptions again before the success
                                        // screen opens.
                                        refreshAfterChangeAdditionalNumber()

                                        navigate {
                                            // The success screen's only button resets navigation
                                            // to the bottom-navigation host.
                                            goForward(SuccessErrorScreen(ScreenStatus.SUCCESS, resourcesManager.getStringApp(R.string.remove_number_success), "",
                                                listOf(ActionBtn(resourcesManager.getStringApp(R.string.continue_work),
                                                    Direction.RESET,
                                                    BottomNavigationHostScreen())))
                                            )
                                        }
                                    }, ::handleError
                                )
                            }, ::handleError
                        ).addTo(disposable)
                }
            }
        } else {
            // Choosing the number that is already current does nothing.
            if (!additionalNumbers.current) {
                // The earlier current entry is kept so the flags can be restored if the update
                // fails.
                val previous = it.firstOrNull { number -> number.current }
                // The flags are switched before the update runs, so the picker reflects the choice
                // at once.
                it.forEach { number ->
                    number.current = false
                }
                additionalNumbers.current = true

                GlobalScope.launch {
                    var error: Exception? = null
                    // The repository update runs on the IO dispatcher, with the state's current
                    // number passed as previousCurrent. Any exception is stored instead of thrown,
                    // so it can be handled on the main thread.
                    withContext(Dispatchers.IO) {
                        state.currentNumber.map {
                            try {
                                additionalNumbersRepo.updateCurrentPhone(additionalNumbers.phone,
                                    additionalNumbers.token,
                                    previousCurrent = it)
                            } catch (ex: Exception) {
                                error = ex
                                ex.printStackTrace()
                            }
                        }
                    }

                    // On failure the flags return to their earlier values, the error is reported
                    // on the main thread, and nothing is refreshed.
                    error?.let { thr ->
                        withContext(Dispatchers.Main) {
                            additionalNumbers.current = false
                            previous?.current = true
                            handleError(thr)
                        }
                        return@launch
                    }

                    // After the reload starts, dashData shows loading and the chosen number
                    // becomes current until the subscription delivers the new dashboard.
                    refresh()
                    withContext(Dispatchers.Main) {
                        updateState {
                            state.copy(
                                dashData = Resource.Loading,
                                currentNumber = Resource.Success(additionalNumbers)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Delegates to loadDashboardData, so the dashboard and notifications subscriptions are set up
     * again.
     */
    private fun refreshAfterChangeAdditionalNumber() {
        loadDashboardData()
    }
}
