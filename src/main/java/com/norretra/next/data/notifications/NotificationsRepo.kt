/*
 * Serves notifications by giving ObservableRepository the notifications DAO, the REST fetch and a
 * lambda that wraps each fetched list in NotificationsEntity. Removal and marking as read go
 * straight to the REST API by notification id.
 */
package com.norretra.next.data.notifications

import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi
import com.norretra.next.framework.arch.ObservableRepository
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationsRepo @Inject constructor(db: AppDatabase, val restApi: NextApi) : ObservableRepository<NotificationsEntity, List<NotificationRes>, INotifications>(
        db.notificationsDao(
        ),
        restApi::getNotifications,
        { list -> NotificationsEntity(notifications = list) }) {

    // Only the id is sent, and this method does not touch the stored entity.
    fun removeNotification(notification: NotificationRes): Completable = restApi.removeNotification(notification.id)

    fun markNotificationAsRead(notification: NotificationRes): Completable = restApi.markNotificationAsRead(notification.id)
}
