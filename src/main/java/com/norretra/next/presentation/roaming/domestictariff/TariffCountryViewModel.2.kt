package com.norretra.next.presentation.roaming.domestictariff

import android.widget.Toast

import com.norretra.next.R
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.presentation.RoamingScreen
import com.norretra.next.presentation.SuccessErrorScreen
import com.norretra.next.presentation.common.getStringApp
import com.norretra.next.presentation.common.successerror.ActionBtn
import com.norretra.next.presentation.common.successerror.Direction
import com.norretra.next.presentation.common.successerror.ScreenStatus

fun BaseViewModel<*>.showEnablePerMbSuccessMessage(checked: Boolean) {
    uiActions.execute {
        val text = getStringApp(
            if (checked) R.string.per_megabyte_enabled
            else R.string.per_megabyte_disabled
        )
        // The toast needs an activity, so it is shown inside uiActions, where a fragment is
        // available.
        Toast.makeText(it.requireActivity(), text, Toast.LENGTH_SHORT).apply { show() }
    }
}

fun BaseViewModel<*>.onPackageSwitched(countryName: String, checked: Boolean) {
    val titleId = if (checked) R.string.permb_enabled_title else R.string.permb_disabled_title
    // A disabled package gets an empty description, and only the title carries the country name.
    val descId = if (checked) R.string.permb_enabled_desc else R.string.empty
    navigate {
        goForward(
            SuccessErrorScreen(
                ScreenStatus.SUCCESS,
                getStringApp(titleId, countryName),
                getStringApp(descId),
                listOf(ActionBtn(
                    getStringApp(R.string.continue_work),
                    Direction.RESET, RoamingScreen()))
            ))
    }
}
