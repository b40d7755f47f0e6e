/*
 * Takes the streets found for a lookup and stores them on the model, then signals completion. If
 * the typed input at the given position is focused and has text, it sets that input's autocomplete
 * hint and asks the fragment to redraw just that input.
 */
package com.norretra.next.presentation.flowAfterPromo.sendapplication

import com.norretra.next.data.GeoStreet

internal class AvailableStreetsHandler(
    private val model: SendApplicationViewModel,
    private val onCompleted: () -> Unit,
    private val position: Int,
    private val input: Input
) : (List<GeoStreet>) -> Unit {

    override fun invoke(streets: List<GeoStreet>) {
        model.availableStreets = streets
        onCompleted()
        // A position of -1, no focus, empty text or an empty list skips the hint step, so the old
        // hint stays.
        if (position != -1 && input.hasFocus && input.currentState.isNotEmpty() && streets.isNotEmpty()) {
            // Hint shows the rest of the first street that starts with the typed text
            val foundStreet =
                streets.find { it.street.startsWith(input.currentState) }
            // With "Len" typed and "Lenina" found, the hint is "ina"; an exact match or no match
            // clears it.
            if (foundStreet != null && input.currentState != foundStreet.street && input.currentState.length < foundStreet.street.length) {
                input.currentHint =
                    foundStreet.street.substring(input.currentState.length, foundStreet.street.length)
            } else {
                input.currentHint = ""
            }
            model.uiActions.execute { view ->
                (view as SendApplicationFragment).updateInput(position)
            }
        }
    }
}
