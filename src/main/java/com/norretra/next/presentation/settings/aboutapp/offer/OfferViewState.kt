/*
 * Screen state for the offer page; its only field is Unit, so it carries no data.
 */
package com.norretra.next.presentation.settings.aboutapp.offer

data class OfferViewState(
    val todo: Unit = Unit
)
