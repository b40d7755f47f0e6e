/*
 * A titled price line that Moshi can read from JSON and Android can parcel.
 */
package com.norretra.next.presentation.dashboard.tariffcalls

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Terms(
    val title: String,
    val price: String
) : Parcelable
