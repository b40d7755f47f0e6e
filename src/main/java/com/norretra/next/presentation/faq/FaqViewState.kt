/*
 * Placeholder view state for the FAQ screen, carrying no data.
 */
package com.norretra.next.presentation.faq

data class FaqViewState(val todo: Unit = Unit)
