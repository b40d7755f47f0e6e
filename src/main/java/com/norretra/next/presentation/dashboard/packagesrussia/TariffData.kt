/*
 * Parcelable pair of tariff name and code, with generated equality and parcel code.
 */
package com.norretra.next.presentation.dashboard.packagesrussia

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TariffData(
    val name: String,
    val code: String
): Parcelable
