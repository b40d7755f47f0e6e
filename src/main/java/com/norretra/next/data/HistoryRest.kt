/*
 * JSON body holding one nullable list under the key history.
 */
package com.norretra.next.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryRest(
    @Json(name = "history") val history: List<HistoryRestData>?
)
