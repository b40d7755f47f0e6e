package com.norretra.next.data.history

import androidx.room.Dao
import androidx.room.Query
import com.norretra.next.data.HistoryEntity
import com.norretra.next.framework.arch.database.BaseDao
import com.norretra.next.framework.arch.database.Subscribable
import io.reactivex.Flowable

@Dao
interface IHistory : BaseDao<HistoryEntity>, Subscribable<HistoryEntity>  {

    /**
     * Deletes every row in the HistoryEntity table.
     */
    @Query("DELETE FROM HistoryEntity")
    fun nukeTable()

    /**
     * Observes the HistoryEntity table, which holds the history entities.
     */
    @Query("SELECT * FROM HistoryEntity")
    override fun subscribe(): Flowable<HistoryEntity>
}
