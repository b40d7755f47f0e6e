/*
 * Stateless fragment action that shows a short toast with the address-not-found string. The
 * fragment must be attached, because requireActivity throws otherwise.
 */
package com.norretra.next.presentation.flowAfterPromo.sendapplication

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.norretra.next.R
import com.norretra.next.presentation.common.getStringApp

internal object ShowAddressNotFoundToast : (Fragment) -> Unit {

    override fun invoke(fragment: Fragment) {
        val error = getStringApp(R.string.address_not_found_error)
        Toast.makeText(fragment.requireActivity(), error, Toast.LENGTH_SHORT).show()
    }

}
