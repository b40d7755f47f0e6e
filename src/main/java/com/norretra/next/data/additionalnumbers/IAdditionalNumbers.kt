/*
 * Room DAO for the stored additional numbers. Its main write replaces the table's contents with a
 * given list inside one transaction. Only rows whose current column is non-zero count as the
 * current number. resetCurrentPhone clears the flag on every row, so calling it before
 * updateCurrentPhone leaves a single current row.
 */
package com.norretra.next.data.additionalnumbers

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.norretra.next.framework.arch.database.BaseDao
import com.norretra.next.framework.arch.database.upsert
import io.reactivex.Flowable

@Dao
interface IAdditionalNumbers :
  BaseDao<AdditionalNumbersEntity> {

  @Transaction
  override fun upsert(entity: List<AdditionalNumbersEntity>) {
    // Stale rows go first. With stored phones A, B and C and a new list of B and D, rows A and C
    // are deleted, then B and D are upserted. An empty list deletes every row, because SQLite
    // treats NOT IN () as true.
    deleteAdditionalNumbers(entity.map(AdditionalNumbersEntity::phone))
    upsert(*entity.toTypedArray())
  }

  /**
   * Emits every stored row whenever the table changes.
   */
  @Query("SELECT * FROM AdditionalNumbersEntity")
  fun subscribe(): Flowable<List<AdditionalNumbersEntity>>

  /**
   * If several rows are flagged as current, LIMIT 1 returns just one of them.
   */
  @Query("SELECT * FROM AdditionalNumbersEntity WHERE `current` LIMIT 1")
  fun getAdditionalCurrentNumber(): AdditionalNumbersEntity

  @Query("DELETE FROM AdditionalNumbersEntity WHERE phone NOT IN (:listPhones)")
  fun deleteAdditionalNumbers(listPhones: List<String>): Int

  @Query("UPDATE AdditionalNumbersEntity SET `current` = :isCurrent WHERE phone = :currentPhone")
  fun updateCurrentPhone(currentPhone: String, isCurrent: Int = 1)

  @Query("UPDATE AdditionalNumbersEntity SET `current` = 0")
  fun resetCurrentPhone()

  @Query("DELETE FROM AdditionalNumbersEntity")
  fun nukeTable()
}
