/*
 * Joins BaseDao and Subscribable for PromoEntity so one DAO both stores promo data and streams it.
 */
package com.norretra.next.data.promo

import com.norretra.next.data.PromoEntity
import com.norretra.next.framework.arch.database.BaseDao
import com.norretra.next.framework.arch.database.Subscribable

import io.reactivex.Flowable

interface IPromo : BaseDao<PromoEntity>, Subscribable<PromoEntity> {
    override fun subscribe(): Flowable<PromoEntity>
}
