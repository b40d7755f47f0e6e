/*
 * Parcelable screen holding one Boolean flag, false by default.
 */
package com.norretra.next.presentation

import kotlinx.android.parcel.Parcelize

@Parcelize
class TermsOfUseScreen(
    val shouldGoBack: Boolean = false
) : BaseScreen
