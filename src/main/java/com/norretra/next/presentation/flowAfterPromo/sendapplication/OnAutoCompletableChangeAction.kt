/*
 * Fragment action that calls updateInput(position) on a SendApplicationFragment; passing any other
 * fragment throws ClassCastException.
 */
package com.norretra.next.presentation.flowAfterPromo.sendapplication

import androidx.fragment.app.Fragment

internal class OnAutoCompletableChangeAction(private val position: Int) : (Fragment) -> Unit {

    override fun invoke(fragment: Fragment) {
        (fragment as SendApplicationFragment).updateInput(position)
    }

}
