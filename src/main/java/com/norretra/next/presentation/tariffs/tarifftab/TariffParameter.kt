/*
 * Sealed root shared by the Header and ParamItem entries of the tariff detail list.
 */
package com.norretra.next.presentation.tariffs.tarifftab

sealed class TariffParameter
