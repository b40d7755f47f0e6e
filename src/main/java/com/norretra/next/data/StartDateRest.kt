package com.norretra.next.data

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Модель получения данных от сервера по дате начала
 */
@JsonClass(generateAdapter = true)
data class StartDateRest(
    val start_date: Date
)
