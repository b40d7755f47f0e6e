/*
 * Drives the tariff tab: init subscribes to the repositories' streams, turns each emitted tariff
 * list into view state and keeps the latest balance and city prices in fields. map and
 * mapToTariffData convert entities into TariffData, with active tariffs first and main parameters
 * padded to line up across tariffs. changeTariff reads currentBalance to choose between a payment
 * screen and a confirmation dialog. A confirmed change shows the success screen and then reloads,
 * which pushes a fresh list back through the tariff subscription.
 */
package com.norretra.next.presentation.tariffs.tarifftab

import android.app.AlertDialog
import android.widget.Toast
import com.norretra.next.R
import com.norretra.next.data.ParamRest
import com.norretra.next.data.RoamingRes
import com.norretra.next.data.TariffEntity
import com.norretra.next.data.dashboard.DashboardRepo
import com.norretra.next.data.tariff.TariffServiceRepo
import com.norretra.next.framework.needToPay
import com.norretra.next.framework.subBy
import com.norretra.next.framework.toPrice
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.PaymentCardScreen
import com.norretra.next.presentation.SearchCountryScreen
import com.norretra.next.presentation.SuccessErrorScreen
import com.norretra.next.presentation.common.ResourcesManager
import com.norretra.next.presentation.common.getStringApp
import com.norretra.next.presentation.common.successerror.ActionBtn
import com.norretra.next.presentation.common.successerror.Direction
import com.norretra.next.presentation.common.successerror.ScreenStatus
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.aartikov.alligator.AndroidNavigator

class TariffTabViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator,
    internal val tariffRepo: TariffServiceRepo,
    internal val dashRepo: DashboardRepo,
    internal val resourceManager: ResourcesManager
) : BaseViewModel<TariffTabViewState>(TariffTabViewState()) {

    init {
        init()
    }

    /**
     * Holds 0 until the dashboard stream emits, and falls back to 0 when toPrice yields null, so
     * changeTariff compares against 0 until then.
     */
    internal var currentBalance: Float = 0F


    /**
     * Stays null until countryPricesSubjectList emits; openSearchScreen does nothing while it is
     * null.
     */
    internal var pricesInCity: List<RoamingRes.CountryWithPrice>? = null
    private fun init() = launch {
        // For every emitted list, this side effect requests country prices for the first active
        // tariff. The subscription only handles errors, so the values it returns are not used
        // here.
        tariffRepo.tariffSubject.observeOn(Schedulers.computation()).doOnNext { list ->
            list
                .find { it.active }
                ?.let {
                    tariffRepo.getPricesInCountries(it.code)
                        .subscribeBy(onError = { exp ->
                            handleError(exp)
                        })
                }
        }.subBy(onNext = {
            updateState { map(it) }
        }).addTo(disposable)

        // Each dashboard emission replaces currentBalance.
        sub(dashRepo, onNext = {
            currentBalance = it.dashboard.balance.toPrice() ?: 0F
        })

        tariffRepo.countryPricesSubject.subscribe {
            updateState { state.copy(countryWithPrice = Resource.Success(it)) }
        }.addTo(disposable)

        tariffRepo.countryPricesSubjectList.observeOn(Schedulers.computation()).subscribe {
            pricesInCity = it
        }.addTo(disposable)
    }


    /**
     * biggestArgList holds the order-1 parameters of the tariff that has the most of them. For
     * example, if A has 2 and B has 3, it is B's three. It is null when the list is empty.
     */
    internal fun map(tariffEntities: List<TariffEntity>): TariffTabViewState {
        val biggestArgList = tariffEntities.maxBy {
            it.parameters.count { rest -> rest.order == 1 }

        }?.parameters?.filter { it.order == 1 }
        val otherParamsBucket = ArrayList<ParamRest>()

        // sortedBy on !active puts active tariffs first (false sorts before true). The sort is
        // stable, so the rest keep their incoming order.
        val mapped = tariffEntities.sortedBy { !it.active }.map { entitiy ->
            mapToTariffData(entitiy, otherParamsBucket, biggestArgList)
        }
        return state.copy(data = Resource.Success(TariffResult(mapped)))
    }

    private fun mapToTariffData(
            tariff: TariffEntity,
            otherParamsBucket: ArrayList<ParamRest>,
            paramsFromMaxItem: List<ParamRest>?
    ): TariffData {
        var sms: ParamRest? = null
        var internet: ParamRest? = null
        val otherParams = ArrayList<ParamRest>()
        val mainParams = ArrayList<ParamRest>()
        // If a tariff has several type 3 or type 4 parameters, the last one after sorting by type
        // wins.
        tariff.parameters
                .sortedBy { it.type }
                .forEach {
                    when (it.type) {
                        3 -> {
                            sms = it
                        }

                        4 -> {
                            internet = it
                        }

                        else -> {
                            // Parameters whose order is neither 0 nor 1 are dropped from both
                            // lists.
                            when (it.order) {
                                0 -> {
                                    // This rewrites the entity's own value in place, replacing
                                    // only the leading "0". For example, "0 min" becomes the
                                    // unlimited string followed by " min".
                                    if (it.value.startsWith("0")) {
                                        it.value = "0".toRegex().replaceFirst(it.value, getStringApp(R.string.unlimited))
                                    }
                                    otherParams.add(it)
                                }
                                1 -> {
                                    mainParams.add(it)
                                }
                            }
                        }
                    }
                }
        // pad the main params with name-only entries missing compared to the tariff with the most of them
        paramsFromMaxItem?.run {
            if (mainParams.size < this.size) {
                // Adds a name-only entry for each name in the largest list that is missing here,
                // and stops once the sizes match. For example, with [Calls, SMS, Data] against
                // [Data], it adds Calls and SMS.
                this.forEach {
                    mainParams.find { m -> m.name == it.name } ?: run {
                        if (mainParams.size < this.size)
                            mainParams.add(ParamRest(it.name))
                    }
                }
            }
        }
        otherParamsBucket.addAll(mainParams)
        // The internet parameter's value, unit and currency take precedence, and the SMS
        // parameter's are used only when there is no internet parameter.
        return TariffData(
                tariff.name,
                tariff.code,
                internet?.value ?: sms?.value,
                internet?.unit ?: sms?.unit,
                internet?.currency ?: sms?.currency,
                tariff.active,
                tariff.order,
                otherParams,
                mainParams.sortedBy { it.name }
        )
    }

    fun changeTariff(tariffData: TariffData) {
        // A missing cost counts as 0. For example, with cost "300" and a balance of 120, the toast
        // shows and the payment screen opens with needToPay(300f) on the balance.
        if ((tariffData.cost?.toInt()?:0) > currentBalance) {
            uiActions.execute {
                Toast.makeText(it.requireActivity(), R.string.lacks_amount, Toast.LENGTH_SHORT)
                        .apply { show() }
            }
            navigate { goForward(PaymentCardScreen(true,currentBalance.needToPay(tariffData.cost?.toFloat()?: 0F))) }
        } else {
            uiActions.execute {
                // Without enough-balance trouble, the user must confirm. The dialog cannot be
                // dismissed by tapping outside it, only through its two buttons.
                val builder = AlertDialog.Builder(it.context)
                builder.setTitle(it.context?.getString(R.string.title_change_tariff, tariffData.name))
                builder.setMessage(it.context?.getString(R.string.message_change_tariff, tariffData.cost ?: 0))
                        .setCancelable(false)
                        .setNegativeButton(R.string.btn_cancel) { dialog, _ ->
                            dialog.cancel()
                        }
                // The success screen and reload run only after the change completes. On failure,
                // only handleError runs and the state is left as it was.
                builder.setPositiveButton(R.string.tariff_change) { dialog, _ ->
                    tariffRepo.changeTariff(tariffData.code).subscribeBy(
                            onError = { exp ->
                                handleError(exp)
                            },
                            onComplete = {
                                showSuccessScreen(tariffData)
                                reload()
                            })
                    dialog.cancel()


                }
                val alert = builder.create()
                alert.show()
            }
        }


    }

    fun reload() {
        // The trailing lambda handles reload errors by putting the data into the Error state
        // before handleError.
        sub(tariffRepo.reload()) {
            updateState { state.copy(data = Resource.Error(it)) }
            handleError(it)
        }

    }

    internal fun showSuccessScreen(tariffData: TariffData) {
        // The price reads as cost and currency joined by a space, for example "300 USD". It is an
        // empty string when there is no cost, and a null currency is skipped.
        val price = if (tariffData.cost != null) listOfNotNull(tariffData.cost, tariffData.currency).joinToString(" ") else ""
        // Lists at most the first three main parameters, which are already sorted by name.
        val params = tariffData.mainParameters.take(3).joinToString(", ")
        navigate {
            goForward(
                    SuccessErrorScreen(
                            ScreenStatus.SUCCESS,
                            resourceManager.getStringApp(R.string.tariff_updated_title, tariffData.name),
                            resourceManager.getStringApp(R.string.tariff_updated_description, params, price),
                            listOf(
                                    ActionBtn(
                                            resourceManager.getStringApp(R.string.continue_work),
                                            Direction.RESET,
                                            PaymentCardScreen(false)
                                    )
                            )
                    )
            )
        }
    }

    fun openSearchScreen() {
        pricesInCity?.let {
            navigate { goForward(SearchCountryScreen(it)) }
        }
    }

    fun dropContryPrice(){
        // Puts the country prices back into Loading until countryPricesSubject emits again.
        updateState { state.copy(countryWithPrice = Resource.Loading) }
    }
}
