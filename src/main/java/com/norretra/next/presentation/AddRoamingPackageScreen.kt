/*
 * Parcelable screen key holding a zone and a currency, plus an internet package state that
 * defaults to null.
 */
package com.norretra.next.presentation

import com.norretra.next.presentation.roaming.roamingtab.RoamPackageState
import kotlinx.android.parcel.Parcelize

@Parcelize
class AddRoamingPackageScreen(
    val zone: String,
    val currency: String,
    val internet: RoamPackageState? = null
) : BaseScreen
