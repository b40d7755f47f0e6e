/*
 * Pass-through repository. Requests and the start date go straight to NextApi, and the email comes
 * from the setting DAO in AppDatabase. Nothing is cached or transformed here.
 */
package com.norretra.next.data.history

import com.norretra.next.data.DetailRest
import com.norretra.next.data.SettingEntity
import com.norretra.next.data.StartDateRest
import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DetailInformationRepo @Inject constructor(
    private val restApi: NextApi,
    private val db: AppDatabase
) {

    fun sendRequest(data: DetailRest): Completable  =
        restApi.sendDetailRequest(data)

    fun getStartDate() : Single<StartDateRest> = restApi.getStartDate()

    /**
     * Reads the local database, not the network, and returns the whole SettingEntity rather than
     * only an email field.
     */
    fun getEmail() : Single<SettingEntity> = db.settingDao().maybe()


}
