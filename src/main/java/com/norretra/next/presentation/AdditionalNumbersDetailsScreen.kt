/*
 * Parcelable screen key carrying one AdditionalNumbers value, which @Parcelize must be able to
 * write.
 */
package com.norretra.next.presentation

import com.norretra.next.presentation.dashboard.numberpicker.AdditionalNumbers
import kotlinx.android.parcel.Parcelize

@Parcelize
class AdditionalNumbersDetailsScreen(val phone: AdditionalNumbers) : BaseScreen
