/*
 * Switches the host activity's status bar between a white bar with dark icons and the primary dark
 * color with the default light icons.
 */
@file:JvmName("SuccessErrorFragmentKt")

package com.norretra.next.presentation.common.successerror

import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import com.norretra.next.R
import com.norretra.next.framework.color

fun Fragment.enableFullScreen(isEnabled: Boolean) {
    if(isEnabled) {
        requireActivity().window.statusBarColor = Color.WHITE
        // The light-status-bar flag exists only from API 23, so on older devices only the color
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = requireActivity().window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    } else {
        requireActivity().window.statusBarColor = requireActivity().color(R.color.colorPrimaryDark)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = requireActivity().window.decorView
            // An inverted mask clears just the light-status-bar flag and leaves the other
            // visibility flags as they were.
            decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
