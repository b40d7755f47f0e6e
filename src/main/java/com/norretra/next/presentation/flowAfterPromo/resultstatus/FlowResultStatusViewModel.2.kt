package com.norretra.next.presentation.flowAfterPromo.resultstatus

import com.norretra.next.R
import com.norretra.next.data.AppStatus
import com.norretra.next.data.DeliveryStatusInfo
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.humanDate
import com.norretra.next.presentation.AuthScreen
import com.norretra.next.presentation.SendApplicationScreen
import com.norretra.next.presentation.common.getStringApp
import com.norretra.next.presentation.common.successerror.ActionBtn
import com.norretra.next.presentation.common.successerror.Direction
import com.norretra.next.presentation.flowAfterPromo.delivery.DeliveryData
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Maps a numeric application status to the result screen; returns null for 3, 2 and any unknown
 * code. The phone parameter is never read: both description strings use Prefs.User.phone.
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
        // Status 3 deliberately yields no screen state, same as unknown codes.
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
 * Returns null when there is no delivery; a date must look like "2024-05-01T10:30" or parse
 * throws.
 */
fun DeliveryStatusInfo?.mapDeliveryData() : DeliveryData? {
    val delivery = this ?: return null
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
    val allDayTitle = if(delivery.date != null) inputFormat.parse(delivery.date).humanDate() else  ""
    // The courier variant needs both a name and a date; otherwise the message falls back to the
    // date-only text, which may be empty.
    val text = if (delivery.courier?.name != null && delivery.date != null){
        getStringApp(R.string.delivery_message, delivery.courier.name, allDayTitle)
    } else {
        getStringApp(R.string.delivery_message_without, allDayTitle)
    }
    // Time must contain a hyphen, e.g. "10:00-14:00" gives start "10:00" and end "14:00"; without
    // one, timeRange[1] throws.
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
