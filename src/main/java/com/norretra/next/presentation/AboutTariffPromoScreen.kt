/*
 * Parcelable screen key carrying one summary string, written and restored by @Parcelize.
 */
package com.norretra.next.presentation

import kotlinx.android.parcel.Parcelize

@Parcelize
class AboutTariffPromoScreen(val summary: String) : BaseScreen
