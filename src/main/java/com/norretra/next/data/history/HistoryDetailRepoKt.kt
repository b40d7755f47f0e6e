/*
 * Converts a REST history detail into an entity, stamped with the date it was requested for.
 */
@file:JvmName("HistoryDetailRepoKt")

package com.norretra.next.data.history

import com.norretra.next.data.HistoryDetailEntity
import com.norretra.next.data.HistoryDetailRest

internal fun HistoryDetailRest.map(date: String) =
    HistoryDetailEntity(
        filter = filter,
        operations = operations,
        date = date
    )
