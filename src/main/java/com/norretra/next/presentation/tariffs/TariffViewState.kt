/*
 * Holds no screen data, since its only field is Unit.
 */
package com.norretra.next.presentation.tariffs

data class TariffViewState(val todo: Unit = Unit)
