/*
 * Serves roaming data through ObservableRepository, which is given the roaming DAO, the API's
 * roaming-info fetch and RoamingRes.map as the conversion into the stored entity. The class adds
 * write calls that turn per-megabyte internet on or off and return the API's Completable directly.
 */
package com.norretra.next.data.roaming

import com.norretra.next.data.InternetPerMbReq
import com.norretra.next.data.RoamingEntity
import com.norretra.next.data.RoamingRes
import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi
import com.norretra.next.framework.arch.ObservableRepository

import io.reactivex.Completable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RoamingRepo @Inject constructor(
    db: AppDatabase,
    val restApi: NextApi
): ObservableRepository<RoamingEntity, RoamingRes, IRoaming>(db.roamingDao(), restApi::getRoamingInfo, RoamingRes::map) {
    /**
     * Both arguments default to null, so a caller can name a zone, a country, both or neither, and
     * they go into the request as given.
     */
    fun enablePerMb(zoneName: String? = null, countryId: String? = null): Completable = restApi.enableInternetPerMb(
        InternetPerMbReq(zone = zoneName, country = countryId)
    )

    fun disablePerMb(zoneName: String): Completable = restApi.disableInternetPerMbInZone(zoneName)

    /**
     * Its string goes unchanged to the country-level disable endpoint.
     */
    fun disablePerMbInCountry(zoneName: String): Completable = restApi.disableInternetPerMbInCountry(zoneName)
}
