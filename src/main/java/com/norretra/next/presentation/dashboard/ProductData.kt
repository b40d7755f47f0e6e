package com.norretra.next.presentation.dashboard

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A package that can be bought; type is "internet", "calls" or "sms" and value its price.
 */
@Parcelize
data class ProductData(
    val name: String,
    val code: String,
    val value: Float,
    val speedType: Int?,
    val type: String,
    val unit: String,
    val period: String,
    val currency: String
) : Parcelable
