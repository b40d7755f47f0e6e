/*
 * Joins BaseDao and Subscribable for PackagesRoamingEntity, giving one DAO that stores roaming
 * package data and streams it as a Flowable.
 */
package com.norretra.next.data.roaming

import com.norretra.next.data.PackagesRoamingEntity
import com.norretra.next.framework.arch.database.BaseDao
import com.norretra.next.framework.arch.database.Subscribable

import io.reactivex.Flowable

interface IRoamPackage : BaseDao<PackagesRoamingEntity>, Subscribable<PackagesRoamingEntity> {
    override fun subscribe(): Flowable<PackagesRoamingEntity>
}
