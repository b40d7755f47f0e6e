/*
 * Carries the settings for JSON with every field nullable and defaulting to null, so absent keys
 * still decode; only send_paychecks can be reassigned.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingRest(

    val email: String?= null,
    var send_paychecks: Boolean?= null,
    val email_for_detalization: String?= null,
    val spendings_notification: Boolean?= null,
    val spendings_amount: Int?= null,
    val spendings_notification_display: String?= null,
)
