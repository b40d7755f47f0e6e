/*
 * Declares no members. All behaviour comes from ObservableRepository, configured with the history
 * DAO, NextApi's detailRequest as the fetch function and HistoryRest::map as the converter.
 */
package com.norretra.next.data.history

import com.norretra.next.data.HistoryEntity
import com.norretra.next.data.HistoryRest
import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi
import com.norretra.next.framework.arch.ObservableRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HistoryRepo @Inject constructor(
    db: AppDatabase,
    restApi: NextApi
) : ObservableRepository<HistoryEntity, HistoryRest, IHistory>
    (
    db.historyDao(),
    restApi::detailRequest,
    HistoryRest::map
)
