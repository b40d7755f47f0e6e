/*
 * Groups a list of TariffData into one result value.
 */
package com.norretra.next.presentation.tariffs.tarifftab

data class TariffResult(
    val tariffData: List<TariffData>
)
