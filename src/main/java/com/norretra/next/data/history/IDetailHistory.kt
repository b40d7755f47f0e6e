/*
 * Room DAO for history detail rows. Adds a date-sorted one-shot query and a whole-table stream to
 * BaseDao.
 */
package com.norretra.next.data.history

import androidx.room.Dao
import androidx.room.Query
import com.norretra.next.data.HistoryDetailEntity
import com.norretra.next.framework.arch.database.BaseDao
import com.norretra.next.framework.arch.database.Subscribable
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface IDetailHistory: BaseDao<HistoryDetailEntity>, Subscribable<HistoryDetailEntity>{

    /**
     * Newest date value first. The Maybe emits the list once and then completes.
     */
    @Query("SELECT * FROM HistoryDetailEntity ORDER BY `date` DESC")
    fun getAll(): Maybe<List<HistoryDetailEntity>>

    /**
     * Unordered stream over every row, required by Subscribable.
     */
    @Query("SELECT * FROM HistoryDetailEntity")
    override fun subscribe(): Flowable<HistoryDetailEntity>

}
