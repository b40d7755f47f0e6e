/*
 * Fetches a dated history detail, maps it with that date, stores it through the DAO and keeps the
 * first result in memory. Later calls get that copy back until consumedData is true or
 * resetTempHistory runs.
 */
package com.norretra.next.data.history

import com.norretra.next.data.HistoryDetailEntity
import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HistoryDetailRepo @Inject constructor(
    db: AppDatabase,
    private val restApi: NextApi
) {
    private val historyDao: IDetailHistory = db.historyDetailDao()
    private var tempHistory: HistoryDetailEntity? = null

    fun detailHistoryRequest(date: String, consumedData: Boolean): Single<HistoryDetailEntity> {
        val historyEntity = tempHistory
        // The cache ignores date: after fetching "A", a call for "B" with consumedData false still
        // returns A's entity.
        return if (historyEntity != null && !consumedData) {
            Single.just(historyEntity)
        } else {
            restApi.detailHistoryRequest(date)
                .map { it.map(date) }
                .doOnSuccess {
                    // Insert-ignore, so a row that conflicts with an existing one is not replaced.
                    historyDao.insertIgnore(it)
                    // Only the first fetch fills the cache. A forced refetch stores its row but
                    // leaves the old cache in place.
                    if (tempHistory == null)
                        tempHistory = it
                }
        }
    }

    fun getLocalDetailHistory(): Maybe<List<HistoryDetailEntity>> {
        return historyDao.getAll()
    }


    fun resetTempHistory() {
        tempHistory = null
    }
}
