/*
 * Wraps one ParamRest as a price row in the tariff detail list.
 */
package com.norretra.next.presentation.tariffs.tarifftab

import com.norretra.next.data.ParamRest

data class ParamItem(
    val param: ParamRest
) : TariffParameter()
