/*
 * Cost-notification repository that passes ObservableRepository the DAO, a lambda calling
 * getNotificationOfCostsInfo on NextApi, and a mapper from the REST model to the entity.
 */
package com.norretra.next.data.notificationofcosts

import com.norretra.next.data.NotificationOfCostsEntity
import com.norretra.next.data.NotificationOfCostsRest
import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi
import com.norretra.next.framework.arch.ObservableRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationOfCostsRepo @Inject constructor(
    db: AppDatabase,
    restApi: NextApi
) : ObservableRepository<NotificationOfCostsEntity, NotificationOfCostsRest, INotificationOfCosts>(
    db.notificationOfCostsDao(),
    { restApi.getNotificationOfCostsInfo() },
    { notificationOfCostsRest -> notificationOfCostsRest.map() }
)

/**
 * Copies isOn and threshold by name into the entity; no other field is carried over.
 */
fun NotificationOfCostsRest.map() =
    NotificationOfCostsEntity(
        isOn = isOn,
        threshold = threshold
    )
