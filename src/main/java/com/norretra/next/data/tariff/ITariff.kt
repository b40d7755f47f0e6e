/*
 * Room DAO for the tariff table, shaped like the service DAO: a live list, a wipe, and a
 * transactional replace.
 */
package com.norretra.next.data.tariff

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.norretra.next.data.TariffEntity
import com.norretra.next.framework.arch.database.BaseDao

import io.reactivex.Flowable

@Dao
interface ITariff : BaseDao<TariffEntity> {

    @Query("DELETE FROM TariffEntity")
    fun nukeTable()

    @Query("SELECT * FROM TariffEntity")
    fun subscribe(): Flowable<List<TariffEntity>>

    /**
     * Both steps run in one transaction, so subscribers never see the table while it is empty.
     */
    @Transaction
    fun nukeAndInsert(services: List<TariffEntity>) {
        nukeTable()
        insert(*services.toTypedArray())
    }
}
