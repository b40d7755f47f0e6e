/*
 * Holds one tariff's display fields, its ordering key, and its main and detail parameter lists.
 */
package com.norretra.next.presentation.tariffs.tarifftab

import com.norretra.next.data.ParamRest

data class TariffData(
    val name: String,
    val code: String,
    val cost: String?,
    val unit: String?,
    val currency: String?,
    val active: Boolean,
    val order: Int,
    val mainParameters: List<ParamRest>,
    val detailParameters: List<ParamRest>
)
