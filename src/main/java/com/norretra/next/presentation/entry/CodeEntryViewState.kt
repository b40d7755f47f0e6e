/*
 * Placeholder view state for the code entry screen, carrying no data.
 */
package com.norretra.next.presentation.entry

data class CodeEntryViewState(val todo: Unit = Unit)
