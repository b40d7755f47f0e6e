/*
 * Copies the history field of a REST response into a HistoryEntity.
 */
@file:JvmName("HistoryRepoKt")

package com.norretra.next.data.history

import com.norretra.next.data.HistoryEntity
import com.norretra.next.data.HistoryRest

internal fun HistoryRest.map() = HistoryEntity(
    history = history
)
