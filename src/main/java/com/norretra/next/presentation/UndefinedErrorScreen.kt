/*
 * Parcelable error screen wrapping another screen, an ErrorState defaulting to NETWORK, and a
 * message string.
 */
package com.norretra.next.presentation

import com.norretra.next.presentation.common.errorscreen.ErrorState
import kotlinx.android.parcel.Parcelize

@Parcelize
class UndefinedErrorScreen(
    val screen: BaseScreen,
    val blocked: ErrorState = ErrorState.NETWORK,
    val errorMessage: String = ""
) : BaseScreen
