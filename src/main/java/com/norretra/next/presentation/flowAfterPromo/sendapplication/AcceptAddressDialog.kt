/*
 * Builds, on invoke, an alert in the fragment's activity that shows a found address for the city
 * and asks the user to accept it. Accepting copies the street, house and housing into the address
 * screen's inputs and then moves the model to the next step. Cancelling leaves the inputs as they
 * were and only shows a short address-not-found toast.
 */
package com.norretra.next.presentation.flowAfterPromo.sendapplication

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.norretra.next.R
import com.norretra.next.data.GeoStreet
import com.norretra.next.presentation.common.getStringApp
import org.jetbrains.anko.alert

internal class AcceptAddressDialog(
    private val model: SendApplicationViewModel,
    private val city: String,
    private val possibleAddress: GeoStreet,
    private val addressScreenState: ScreenState
) : (Fragment) -> Unit {

    override fun invoke(fragment: Fragment) {
        fragment.requireActivity().alert(
            getStringApp(
                R.string.accepting_address_block_message,
                city,
                possibleAddress.street,
                possibleAddress.house.toString(),
                possibleAddress.housing.toString()
            ),
            getStringApp(R.string.accept_address)
        ) {

            // Input slots 1, 2 and 4 are street, house and housing.
            yesButton {
                addressScreenState.inputs[1].currentState = possibleAddress.street
                // House and housing are turned into text with toString, since the inputs hold
                // strings; slot 3 is not touched.
                addressScreenState.inputs[2].currentState = possibleAddress.house.toString()
                addressScreenState.inputs[4].currentState = possibleAddress.housing.toString()
                // The inputs are filled first, so the next step starts with the accepted address
                // already in place.
                model.switchToNextStep()
            }
            negativeButton(android.R.string.cancel) {
                Toast.makeText(fragment.requireActivity(), getStringApp(R.string.address_not_found_error), Toast.LENGTH_SHORT).show()
            }
        }.show()
    }
}
