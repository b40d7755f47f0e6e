/*
 * Shows a short wrong-city toast in the fragment's activity; the object holds no state, so one
 * instance serves every call.
 */
package com.norretra.next.presentation.flowAfterPromo.sendapplication

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.norretra.next.R
import com.norretra.next.presentation.common.getStringApp

internal object ShowWrongCityToast : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {
        // requireActivity throws if the fragment is not attached.
        Toast.makeText(fragment.requireActivity(), getStringApp(R.string.wrong_city), Toast.LENGTH_SHORT).show()
    }
}
