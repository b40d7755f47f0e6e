/*
 * Data-access contract for NotificationOfCostsEntity, joining BaseDao operations with a Flowable
 * that streams the stored entity to subscribers.
 */
package com.norretra.next.data.notificationofcosts

import com.norretra.next.data.NotificationOfCostsEntity
import com.norretra.next.framework.arch.database.BaseDao
import com.norretra.next.framework.arch.database.Subscribable

import io.reactivex.Flowable

interface INotificationOfCosts :
    BaseDao<NotificationOfCostsEntity>,
    Subscribable<NotificationOfCostsEntity> {

    override fun subscribe(): Flowable<NotificationOfCostsEntity>
}
