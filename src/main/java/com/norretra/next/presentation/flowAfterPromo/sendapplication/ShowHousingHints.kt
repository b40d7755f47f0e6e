package com.norretra.next.presentation.flowAfterPromo.sendapplication

import androidx.fragment.app.Fragment
import com.norretra.next.data.GeoStreet

/**
 * Completes the house or housing input at position from the records found on the typed street.
 */
internal class ShowHousingHints(
    private val streets: List<GeoStreet>,
    private val position: Int
) : (Fragment) -> Unit {

    override fun invoke(fragment: Fragment) {
        // The cast throws ClassCastException if this is ever run on a fragment other than
        // SendApplicationFragment.
        showCompletion(fragment as SendApplicationFragment, streets, position)
    }
}
