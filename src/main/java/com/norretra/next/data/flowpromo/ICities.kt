/*
 * DAO contract for the cached city entity: the BaseDao operations, a stream of stored entities,
 * and a single read of the first one, which FlowPromoRepo uses as its offline fallback.
 */
package com.norretra.next.data.flowpromo

import com.norretra.next.data.CityEntity
import com.norretra.next.framework.arch.database.BaseDao
import io.reactivex.Flowable
import io.reactivex.Single

interface ICities : BaseDao<CityEntity> {
    fun subscribe(): Flowable<CityEntity>

    fun getFirstEntity(): Single<CityEntity>
}
