package com.norretra.next.data

/**
 * Локальное представление тарифного плана
 */
data class TariffEntity(
    val name: String,
    val code: String,
    val active: Boolean,
    val order: Int,
    val parameters: List<ParamRest>,
    val id: String
)
