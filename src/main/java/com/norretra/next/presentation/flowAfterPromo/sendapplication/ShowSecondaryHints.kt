package com.norretra.next.presentation.flowAfterPromo.sendapplication

import androidx.fragment.app.Fragment
import com.norretra.next.data.GeoStreet

/**
 * Completes the input at position only from the found records that carry a housing, so the
 * street offered is one whose houses have a secondary part.
 */
internal class ShowSecondaryHints(
    private val streets: List<GeoStreet>,
    private val position: Int
) : (Fragment) -> Unit {

    override fun invoke(fragment: Fragment) {
        // Records with a null housing are dropped first, so if none carry one, completion gets an
        // empty list.
        showCompletion(fragment as SendApplicationFragment, streets.filter { it.housing != null }, position)
    }
}
