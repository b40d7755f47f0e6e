package com.norretra.next.presentation.flowAfterPromo.sendapplication

import androidx.fragment.app.Fragment
import com.norretra.next.data.GeoStreet
import com.norretra.next.framework.data.onSuccess

/**
 * Completes the input at position from the found streets; a position of -1 means there is no
 * input row to refresh.
 */
internal class ShowHints(
    private val streets: List<GeoStreet>,
    private val position: Int
) : (Fragment) -> Unit {

    override fun invoke(fragment: Fragment) {
        showCompletion(fragment as SendApplicationFragment, streets, position)
    }
}

/**
 * The hint is the untyped rest of the first value that starts with the typed text, read from the
 * part of the address the input holds: for typed "Len" and street "Lenina" it becomes "ina"; an
 * exact match or no match clears it.
 */
internal fun showCompletion(fragment: SendApplicationFragment, streets: List<GeoStreet>, position: Int) {
    // -1 means there is no input row, so the state is not read at all.
    if (position == -1) return
    fragment.viewModel.state.currentScreenState.onSuccess { screenState ->
        val input = screenState.inputs.getOrNull(position) ?: return@onSuccess
        // Only a focused input with some text gets a hint. Empty text would match every value, and
        // an unfocused row must not change.
        if (!input.hasFocus || input.currentState.isEmpty()) return@onSuccess
        // Streets that lack the field for this input are dropped. The list order is kept, so the
        // first match wins when several values start with the typed text.
        val found = streets.mapNotNull {
            when (input.name) {
                "house" -> it.house
                "housing" -> it.housing
                else -> it.street
            }
        }.find { it.startsWith(input.currentState) }
        // An exact match has the same length as the typed text, so the hint is cleared rather than
        // set to an empty remainder from the substring.
        input.currentHint = if (found != null && input.currentState.length < found.length) {
            found.substring(input.currentState.length, found.length)
        } else {
            ""
        }
        // The row is refreshed even when the hint was cleared, so a stale hint disappears.
        fragment.updateInput(position)
    }
}
