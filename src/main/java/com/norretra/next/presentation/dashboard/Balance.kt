package com.norretra.next.presentation.dashboard

import android.os.Parcelable
import com.norretra.next.presentation.dashboard.tariffcalls.Terms
import kotlinx.android.parcel.Parcelize

/**
 * One remaining allowance ("internet", "calls", "sms"): left is the HTML "x of y" text, progress
 * the percent left, leftRussia the short remainder shown in roaming.
 */
@Parcelize
data class Balance(
    val type: Type,
    val name: String,
    val localizedName: String,
    val left: String,
    val progress: Int,
    val terms: List<Terms>,
    val leftRussia: String
) : Parcelable
