/*
 * Room DAO exposing the single stored country-price row as a Flowable that re-emits whenever the
 * table changes.
 */
package com.norretra.next.data.tariff

import androidx.room.Dao
import androidx.room.Query
import com.norretra.next.data.CountryWithPriceEntity
import com.norretra.next.framework.arch.database.BaseDao

import io.reactivex.Flowable

@Dao
interface ICountryPrice : BaseDao<CountryWithPriceEntity> {
    @Query("SELECT * FROM CountryWithPriceEntity LIMIT 1")
    fun subscribe(): Flowable<CountryWithPriceEntity>
}
