/*
 * Drives a status screen shown after a promo request. The screen argument supplies the initial
 * text, buttons and phone. After a short delay, the view model polls one of two repository streams
 * every few seconds and turns each response into a FlowResultState or a navigation. Status codes
 * are translated by updateAppState or by the top-level getNewStatusState, and delivery details by
 * mapDeliveryData. Polling subscriptions live in the shared disposable, so clearing it after a
 * final application state ends the loop, and an error ends the stream and resets to invite input.
 */
package com.norretra.next.presentation.flowAfterPromo.resultstatus

import android.os.Handler
import com.norretra.next.R
import com.norretra.next.data.flowpromo.FlowPromoRepo
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.framework.data.orElse
import com.norretra.next.framework.toPhone
import com.norretra.next.presentation.ChatScreen
import com.norretra.next.presentation.DeliveryInfoScreen
import com.norretra.next.presentation.FlowResultStatusScreen
import com.norretra.next.presentation.InviteInputScreen
import com.norretra.next.presentation.RequestInviteScreen
import com.norretra.next.presentation.SendApplicationScreen
import com.norretra.next.presentation.common.getStringApp
import com.norretra.next.presentation.common.successerror.ActionBtn
import com.norretra.next.presentation.common.successerror.Direction
import io.reactivex.Flowable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import me.aartikov.alligator.AndroidNavigator
import unnamed.log
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.norretra.next.data.AppStatus
import com.norretra.next.data.DeliveryStatusInfo
import com.norretra.next.framework.humanDate
import com.norretra.next.presentation.AuthScreen
import com.norretra.next.presentation.flowAfterPromo.delivery.DeliveryData
import java.text.SimpleDateFormat
import java.util.Locale

class FlowResultStatusViewModel @Inject constructor(
        override val uiActions: UiActionsLive,
        override val navigator: AndroidNavigator,
        private val repo: FlowPromoRepo
) : BaseViewModel<FlowResultStatusViewState>(FlowResultStatusViewState()) {

    /**
     * Set from the screen argument's toolbarInfo in init before any polling starts. Used in the
     * error description and the fallback state in switchToPreviousScreen.
     */
    private lateinit var phone: String

    init {
        // All initial state comes from the FlowResultStatusScreen argument, whose fields the block
        // reads directly as its receiver.
        getArg<FlowResultStatusScreen> {
            phone = toolbarInfo
            val initialState = FlowResultState(
                    title = title,
                    description = description,
                    status = status,
                    actionBtns = actionBtns
            )

            // A missing type is stored as -1. This value seeds the unchanged-status check in
            // observeAppForConnectionStatus.
            state.currentStatus = type ?: -1
            // The passed phone titles the toolbar only when toPhone() leaves something of it;
            // otherwise the stored user phone is shown.
            val toolbarTitle = if (phone.toPhone().isNotEmpty()) phone else Prefs.User.phone
            updateState {
                FlowResultStatusViewState(
                        data = Resource.Success(initialState),
                        toolbarData = Resource.Success(toolbarTitle)
                )
            }

            // Start polling the status after a short delay
            Handler().postDelayed({
                // The screen argument's flag picks the stream: either the application promo check
                // only, or the connection stream, which can also carry an order status with
                // delivery info.
                if (monitorApplicationStatus) {
                    observeAppStatus()
                } else {
                    observeAppForConnectionStatus()
                }
            }, 1500)
        }
    }

    /**
     * Translates a button's direction into one navigator call. For FORWARD, GO_BACK_TO and RESET,
     * a button without a screen does nothing. BACK ignores the screen, and BACK_WITH_RESULT does
     * nothing here.
     */
    fun goToScreen(it: ActionBtn) {
        navigate {
            when (it.direction) {
                Direction.FORWARD -> it.screen?.let { it1 -> goForward(it1) }
                Direction.BACK -> goBack()
                // goBackTo receives only the screen's class, so the button screen's field values
                // play no part.
                Direction.GO_BACK_TO -> it.screen?.let { it1 -> goBackTo(it1::class.java) }
                Direction.RESET -> it.screen?.let { it1 -> reset(it1) }
                Direction.BACK_WITH_RESULT -> Unit
            }
        }
    }

    /**
     * Each time the source completes, it is subscribed again five seconds later, until disposable
     * is disposed. A response with neither part shows the empty-order error. An order status of 2
     * or 3 replaces this screen with delivery info, other order statuses redraw through
     * getNewStatusState, and a response with only an application goes to updateAppState.
     */
    private fun observeAppForConnectionStatus() {
        repo.applicationConnectStatus
                .repeatWhen { obj: Flowable<Any> -> obj.delay(5L, TimeUnit.SECONDS) }
                .takeUntil { disposable.isDisposed }
                .subscribeBy(
                        onNext = {
                            log(it)
                            if (it.status == null && it.invApplication == null) {
                                errorEmptyOrder()
                            } else if (it.status != null) {
                                // Statuses 2 and 3 skip getNewStatusState. For example, status 4
                                // redraws the screen, while status 3 navigates to
                                // DeliveryInfoScreen when the delivery maps to non-null data.
                                if (!(2..3).contains(
                                                it.status.status
                                        )) {
                                    // A poll that repeats the current status returns early, so the
                                    // screen is rebuilt only on change. currentStatus is stored
                                    // before mapping, so a status that maps to null is not mapped
                                    // again on later polls either.
                                    if (state.currentStatus == it.status.status) return@subscribeBy
                                    state.currentStatus = it.status.status
                                    // A null result (status 3 or an unlisted code) leaves the
                                    // current screen as it is.
                                    getNewStatusState(it.status, phone)?.let { screenState ->
                                        updateState {
                                            state.copy(data = Resource.Success(screenState))
                                        }
                                    }
                                } else {
                                    // open delivery info
                                    it.status.delivery.mapDeliveryData()?.let { deliveryData ->
                                        navigate { replace(DeliveryInfoScreen(deliveryData)) }
                                    }
                                }
                            } else {
                                // app status
                                updateAppState(it.invApplication?.status, it.invApplication?.applicationId)
                            }

                        },
                        onError = ::onErrorAuth
                ).addTo(disposable)
    }

    /**
     * Polls only the promo application check, on the same five-second resubscribe loop. It never
     * looks at an order status and hands the application status to updateAppState, which stops
     * polling on status 1 or 2.
     */
    private fun observeAppStatus() {
        repo.checkApplicationPromoStatus()
                .repeatWhen { obj: Flowable<Any> -> obj.delay(5L, TimeUnit.SECONDS) }
                .takeUntil { disposable.isDisposed }
                .subscribeBy(
                        onNext =
                        {
                            log(it)
                            if (it.status == null && it.invApplication == null) {
                                errorEmptyOrder()
                            } else {
                                updateAppState(it.invApplication?.status, it.invApplication?.applicationId)
                            }
                        },
                        onError = ::onErrorAuth
                ).addTo(disposable)
    }

    /**
     * Shown when a response carries neither an order status nor an application, with a single
     * button that resets navigation to RequestInviteScreen. Polling is not stopped here, so a
     * later response can replace this state.
     */
    private fun errorEmptyOrder() {
        updateState {
            state.copy(
                    data = Resource.Success(
                            FlowResultState(
                                    title = getStringApp(R.string.app_status_error),
                                    description = getStringApp(R.string.app_status_error_message, phone),
                                    status = FlowScreenStatus.CANCELLED,
                                    actionBtns = listOf(
                                            ActionBtn(
                                                    title = getStringApp(R.string.go_to_next_btn),
                                                    direction = Direction.RESET,
                                                    screen = RequestInviteScreen()
                                            )
                                    )
                            )
                    )
            )
        }
    }

    /**
     * Only application status 2 (APPROVED, forward to SendApplicationScreen) and status 1
     * (CANCELLED, forward to ChatScreen) change the screen. Status 0, null or any other value
     * returns early, leaving the state, the stored application id and polling untouched.
     */
    private fun updateAppState(status: Int?, applicationId: String?) {
        val newState = when (status) {
            2 -> FlowResultState(
                    title = getStringApp(R.string.accepted_promocode_request),
                    description = getStringApp(R.string.accepted_promocode_request_desc),
                    status = FlowScreenStatus.APPROVED,
                    actionBtns = listOf(
                            ActionBtn(
                                    title = getStringApp(R.string.go_to_fill_application),
                                    direction = Direction.FORWARD,
                                    screen = SendApplicationScreen()
                            )
                    )
            )
            1 -> FlowResultState(
                    title = getStringApp(R.string.cancelled_promocode_request),
                    description = getStringApp(R.string.cancelled_promocode_request_desc),
                    status = FlowScreenStatus.CANCELLED,
                    actionBtns = listOf(
                            ActionBtn(
                                    title = getStringApp(R.string.support_screen),
                                    direction = Direction.FORWARD,
                                    screen = ChatScreen()
                            )
                    )
            )
            0 -> {
                FlowResultState(
                        title = getStringApp(R.string.sended_promocode_request),
                        description = getStringApp(R.string.sim_sent_description, Prefs.User.phone),
                        status = FlowScreenStatus.NEW,
                        actionBtns = emptyList()
                )
                return
            }
            else -> return
        }

        // A null id keeps whatever application id was stored before.
        applicationId?.let { Prefs.AuthFlow.applicationId = it }
        updateState {
            state.copy(
                    data = Resource.Success(newState)
            )
        }
        // Clearing disposes the polling subscription, so no further responses arrive after a final
        // application state. The composite itself stays usable for later additions.
        disposable.clear()
    }

    /**
     * Error handler for both polling streams. Because an Rx error ends the stream, polling stops
     * here. The handler reports and logs the error, wipes the stored application id and temporary
     * promo code, and resets navigation to InviteInputScreen.
     */
    private fun onErrorAuth(throwable: Throwable?) {
        handleError(throwable)
        log(this, throwable)
        Prefs.AuthFlow.applicationId = ""
        Prefs.AuthFlow.tempPromocode = ""
        navigate {
            reset(
                    InviteInputScreen()
            )
        }
    }

    /**
     * Returns true only when the current state is CANCELLED, after clearing applicationSent and
     * resetting to InviteInputScreen. Otherwise it returns false and changes nothing.
     */
    fun switchToPreviousScreen(): Boolean {
        // Serves only as the orElse fallback. Its NEW status never matches CANCELLED, so without
        // data the method returns false.
        val result = FlowResultState(
                title = getStringApp(R.string.sim_sent),
                description = getStringApp(R.string.sim_sent_description, phone),
                status = FlowScreenStatus.NEW,
                actionBtns = emptyList()
        )
        // Compares the status of the state currently held in data; the fallback is used only when
        // no data is available.
        if (state.data.orElse(result).status == FlowScreenStatus.CANCELLED) {
            Prefs.AuthFlow.applicationSent = false
            navigate { reset(InviteInputScreen()) }
            return true
        }
        return false
    }
}

/**
 * Maps an order status code to screen content. Codes 0 and 1 both give a NEW state whose
 * description includes the stored user phone, 4 and 5 give APPROVED, and 6 and 7 give CANCELLED.
 * Code 3 or any unlisted code gives null, so callers keep the current screen.
 */
fun getNewStatusState(appStatus: AppStatus, phone: String? = null): FlowResultState? {
    return when (appStatus.status) {
        0 -> {
            // new  application
            FlowResultState(
                getStringApp(R.string.sended_promocode_request),
                getStringApp(R.string.sim_sent_description, Prefs.User.phone),
                FlowScreenStatus.NEW,
                emptyList()
            )
        }
        1 -> {
            // sim sent
            FlowResultState(
                getStringApp(R.string.sim_sent),
                getStringApp(    R.string.sim_sent_description,  Prefs.User.phone),
                FlowScreenStatus.NEW,
                emptyList()
            )
        }
        3 -> {
            null
        }
        4 -> {
            // approved screen
            FlowResultState(
                getStringApp(R.string.info_checked),
                getStringApp(R.string.connect_success_desc),
                FlowScreenStatus.APPROVED,
                emptyList()
            )
        }
        // Unlike code 4, this state carries a button, which resets navigation to AuthScreen.
        5 -> {
            // transit screen
            FlowResultState(
                getStringApp(R.string.connect_success),
                getStringApp(R.string.connect_success_transit),
                FlowScreenStatus.APPROVED,
                listOf(ActionBtn(getStringApp(R.string.go_to_next_btn), Direction.RESET, AuthScreen()))
            )
        }
        // Only this state sets showOperators, and its payment button carries no target screen.
        6 -> {
            // cancelled suspending screen
            FlowResultState(
                getStringApp(R.string.cancelled_promocode_request),
                getStringApp(R.string.error_debt_app),
                FlowScreenStatus.CANCELLED,
                listOf(ActionBtn(getStringApp(R.string.go_to_payment_btn), Direction.FORWARD)),
                showOperators = true
            )
        }
        // Its button resets navigation to SendApplicationScreen instead of moving forward.
        7 -> {
            // cancelled screen
            FlowResultState(
                getStringApp(R.string.cancelled_promocode_request),
                getStringApp(R.string.error_person_already_exist),
                FlowScreenStatus.CANCELLED,
                listOf(ActionBtn(getStringApp(R.string.go_to_next_btn), Direction.RESET, SendApplicationScreen()))
            )
        }
        else -> null
    }
}
/**
 * Builds delivery screen data from the order's delivery info, or returns null when there is none.
 * The date becomes a human-readable day, and the message names the courier only when both the
 * courier name and the date are present.
 */
fun DeliveryStatusInfo?.mapDeliveryData() : DeliveryData? {
    val delivery = this ?: return null
    // Dates are read as a date and time to the minute, with no seconds or time zone, using the
    // device locale.
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
    // Without a date, allDayTitle is empty and the message variant without a courier is used.
    val allDayTitle = if(delivery.date != null) inputFormat.parse(delivery.date).humanDate() else  ""
    val text = if (delivery.courier?.name != null && delivery.date != null){
        getStringApp(R.string.delivery_message, delivery.courier.name, allDayTitle)
    } else {
        getStringApp(R.string.delivery_message_without, allDayTitle)
    }
    // time is read as a start and an end separated by a dash. For example, 10:00-14:00 splits into
    // start 10:00 and end 14:00, and any further parts are ignored.
    val timeRange: List<String> = delivery.time.split("-")
    return DeliveryData(
        timeRange[0],
        timeRange[1],
        delivery.address,
        delivery.courier?.name,
        delivery.courier?.photo,
        delivery.courier?.contacts ?: null,
        text
    )
}
