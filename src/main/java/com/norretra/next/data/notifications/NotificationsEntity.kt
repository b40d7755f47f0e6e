/*
 * Wraps the notification list in one record whose id defaults to 1.
 */
package com.norretra.next.data.notifications

data class NotificationsEntity(
        val notifications: List<NotificationRes>,
        val id: Int = 1
)
