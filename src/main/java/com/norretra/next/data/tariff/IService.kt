/*
 * Room DAO for the service table, offering a live stream of all rows and a wipe-and-refill for
 * fresh data.
 */
package com.norretra.next.data.tariff

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.norretra.next.data.ServiceEntity
import com.norretra.next.framework.arch.database.BaseDao

import io.reactivex.Flowable

@Dao
interface IService : BaseDao<ServiceEntity> {
    @Query("DELETE FROM ServiceEntity")
    fun nukeTable()

    @Query("SELECT * FROM ServiceEntity")
    fun subscribe(): Flowable<List<ServiceEntity>>

    /**
     * One transaction, so observers never see the empty table between the delete and the insert.
     */
    @Transaction
    fun nukeAndInsert(services: List<ServiceEntity>) {
        nukeTable()
        insert(*services.toTypedArray())
    }
}
