/*
 * Binds the promo DAO, the promo-code endpoint and the PromoRest-to-PromoEntity mapping into one
 * shared ObservableRepository, and adds a direct share call.
 */
package com.norretra.next.data.promo

import com.norretra.next.data.PromoEntity
import com.norretra.next.data.PromoRest
import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi
import com.norretra.next.framework.arch.ObservableRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PromoRepo @Inject constructor(db: AppDatabase, val restApi: NextApi) : ObservableRepository<PromoEntity, PromoRest, IPromo>(db.promoDao(), restApi::getPromoCodes, PromoRest::map) {

    fun shareCode(code: String) = restApi.shareCode(code)

}

/**
 * Copies tariff and codes unchanged into a new entity.
 */
fun PromoRest.map() = PromoEntity(tariff, codes)
