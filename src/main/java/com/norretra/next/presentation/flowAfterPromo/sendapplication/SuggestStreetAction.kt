/*
 * Asks the user in an Anko alert to confirm a suggested address. Accepting copies it into the
 * street, house and housing inputs, verifies the street input and moves to the next step once
 * verification calls back. Cancelling shows an address-not-found toast.
 */
package com.norretra.next.presentation.flowAfterPromo.sendapplication

import androidx.fragment.app.Fragment
import android.widget.Toast
import com.norretra.next.R
import com.norretra.next.data.GeoStreet
import com.norretra.next.presentation.common.getStringApp
import org.jetbrains.anko.alert

internal class SuggestStreetAction(
        private val model: SendApplicationViewModel,
        private val possibleAddress: GeoStreet,
        private val city: String,
        private val addressScreenState: ScreenState,
        private val shouldReplace: Boolean
) : (Fragment) -> Unit {

    override fun invoke(fragment: Fragment) {
        // Housing text is added after a fixed one-character prefix only when present. With no
        // housing, the house number stands alone.
        val housing = if (possibleAddress.housing != null) "\u0441" + possibleAddress.housing else ""
        val message = getStringApp(
                R.string.accepting_address_message,
                city,
                possibleAddress.street,
                "${possibleAddress.house}$housing")

        fragment.requireActivity().alert(
                message,
                getStringApp(R.string.accept_address)
        ) {
            positiveButton(android.R.string.yes) {
                // The inputs list needs at least five entries, or this indexing throws.
                addressScreenState.inputs[1].currentState = possibleAddress.street
                addressScreenState.inputs[2].currentState = possibleAddress.house.toString()
                // With no suggested housing, shouldReplace clears input 4; otherwise its current
                // value is kept.
                addressScreenState.inputs[4].currentState =
                        possibleAddress.housing ?: if (shouldReplace) "" else addressScreenState.inputs[4].currentState

                model.verifyAddress(addressScreenState.inputs[1]) {
                    model.switchToNextStep()
                }
            }
            negativeButton(android.R.string.cancel) {
                val error = getStringApp(R.string.address_not_found_error)
                Toast.makeText(fragment.requireActivity(), error, Toast.LENGTH_SHORT).show()
            }
        }.show()
    }

}
