/*
 * Records whether a tariff entry is shown expanded.
 */
package com.norretra.next.presentation.tariffs.tarifftab

data class TariffItemState(
    val isExpanded: Boolean
)
