package com.norretra.next.data.creditcard

import androidx.room.Dao
import androidx.room.Query
import com.norretra.next.data.CardAutoEntity
import com.norretra.next.framework.arch.database.BaseDao
import com.norretra.next.framework.arch.database.Subscribable
import io.reactivex.Flowable

/**
 * Room-style DAO for the cached cards and auto-payments, which doubles as the observable source.
 */
@Dao
interface ICard : BaseDao<CardAutoEntity>, Subscribable<CardAutoEntity> {
    /**
     * The whole table is selected, but the Flowable emits a single entity, built from the first
     * row, each time the table changes.
     */
    @Query("SELECT * FROM cardautoentity")
    override fun subscribe(): Flowable<CardAutoEntity>
}
