@file:JvmName("SettingsRepoKt")

package com.norretra.next.data.settings

import com.norretra.next.data.SettingEntity
import com.norretra.next.data.SettingRest

/**
 * Throws a NullPointerException when send_paychecks or spendings_notification is null.
 */
fun SettingRest.map() = SettingEntity(
    email = email,
    sendPaychecks = send_paychecks!!,
    emailForDetalization = email_for_detalization,
    spendingsNotification = spendings_notification!!,
    spendingsAmount = spendings_amount,
    spendingsNotificationDisplay = spendings_notification_display
)
