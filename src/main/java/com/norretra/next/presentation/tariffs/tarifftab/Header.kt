/*
 * Section heading entry in the tariff detail list, drawn full-width by TariffAdapter.
 */
package com.norretra.next.presentation.tariffs.tarifftab

data class Header(
    val name: String
) : TariffParameter()
