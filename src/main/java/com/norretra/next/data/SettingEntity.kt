/*
 * Holds settings with required boolean flags and optional email and spending fields, with id
 * defaulting to 1.
 */
package com.norretra.next.data

data class SettingEntity(

    val email: String?,
    val send_paychecks: Boolean,
    val email_for_detalization: String?,
    val spendings_notification: Boolean,
    val spendings_amount: Int?,
    val spendings_notification_display: String?,

    val id: Int = 1,
)
