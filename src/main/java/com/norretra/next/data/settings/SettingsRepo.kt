/*
 * Serves settings through ObservableRepository, which is given the settings DAO, the API's
 * settings fetch and SettingRest.map as the conversion into the stored entity.
 */
package com.norretra.next.data.settings

import com.norretra.next.data.SettingEntity
import com.norretra.next.data.SettingRest
import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi
import com.norretra.next.framework.arch.ObservableRepository

import io.reactivex.Completable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingsRepo @Inject constructor(
    db: AppDatabase,
    val restApi: NextApi
): ObservableRepository<SettingEntity, SettingRest, ISetting>(db.settingDao(), restApi::getSettings, SettingRest::map) {
    /**
     * Sends the whole object to the API and returns its Completable unchanged.
     */
    fun updateSettings(settingRest: SettingRest): Completable = restApi.updateSettings(settingRest)
}
