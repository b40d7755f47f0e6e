/*
 * Converts a settings response into the stored entity field by field.
 */
@file:JvmName("SettingsRepoKt")

package com.norretra.next.data.settings

import com.norretra.next.data.SettingEntity
import com.norretra.next.data.SettingRest

fun SettingRest.map() = SettingEntity(
    email = email,
    send_paychecks = send_paychecks!!,
    email_for_detalization = email_for_detalization,
    spendings_notification = spendings_notification!!,
    spendings_amount = spendings_amount,
    spendings_notification_display = spendings_notification_display
)
