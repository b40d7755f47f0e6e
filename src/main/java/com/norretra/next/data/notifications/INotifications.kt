/*
 * Declares the data-access contract for the stored NotificationsEntity, whose subscribe returns an
 * RxJava Flowable of those entities.
 */
package com.norretra.next.data.notifications

import com.norretra.next.framework.arch.database.BaseDao
import com.norretra.next.framework.arch.database.Subscribable
import io.reactivex.Flowable

interface INotifications : BaseDao<NotificationsEntity>, Subscribable<NotificationsEntity> {

    override fun subscribe(): Flowable<NotificationsEntity>
}
