/*
 * Holds one mutable flag, false by default, that signals going back.
 */
package com.norretra.next.presentation.flowAfterPromo.termsofuse

data class TermsOfUseViewState(
    var shouldGoBack: Boolean = false
)
