/*
 * Parcelable screen key with no arguments, its Parcel code generated by @Parcelize.
 */
package com.norretra.next.presentation

import kotlinx.android.parcel.Parcelize

@Parcelize
class AdditionalNumbersScreen() : BaseScreen
