package com.norretra.next.data

import com.squareup.moshi.JsonClass

/**
 * Модель получения данных от сервера по тарифу и его параметрам
 */
@JsonClass(generateAdapter = true)
data class TariffRest(
    val name: String,
    val code: String,
    val active: Boolean,
    val order: Int,
    val parameters: List<ParamRest>
)
