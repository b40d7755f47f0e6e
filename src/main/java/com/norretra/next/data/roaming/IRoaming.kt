/*
 * Joins BaseDao and Subscribable for RoamingEntity so one DAO both stores roaming data and emits
 * it as a Flowable.
 */
package com.norretra.next.data.roaming

import com.norretra.next.data.RoamingEntity
import com.norretra.next.framework.arch.database.BaseDao
import com.norretra.next.framework.arch.database.Subscribable

import io.reactivex.Flowable

interface IRoaming : BaseDao<RoamingEntity>, Subscribable<RoamingEntity> {
    override fun subscribe(): Flowable<RoamingEntity>
}
