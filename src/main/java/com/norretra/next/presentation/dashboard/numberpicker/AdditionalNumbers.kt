/*
 * Parcelable record of one attached phone number: its display name, phone, token and a mutable
 * flag marking it current.
 */
package com.norretra.next.presentation.dashboard.numberpicker

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AdditionalNumbers(
    val additionalName: String,
    val phone: String,
    val token: String,
    var current: Boolean
) : Parcelable
