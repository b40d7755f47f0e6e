/*
 * Declares the settings DAO contract: BaseDao operations plus SingleSubscribable's one-shot and
 * streaming reads, typed to SettingEntity.
 */
package com.norretra.next.data.settings

import com.norretra.next.data.SettingEntity
import com.norretra.next.framework.arch.database.BaseDao
import com.norretra.next.framework.arch.database.SingleSubscribable

import io.reactivex.Flowable
import io.reactivex.Single

interface ISetting: BaseDao<SettingEntity>, SingleSubscribable<SettingEntity> {
    override fun maybe(): Single<SettingEntity>

    override fun subscribe(): Flowable<SettingEntity>
}
