/*
 * Parcelable screen key with a url, an appId and a withNewCards flag that defaults to false.
 */
package com.norretra.next.presentation

import kotlinx.android.parcel.Parcelize

@Parcelize
class AddCardWebScreen(val url: String, val appId: Int, val withNewCards: Boolean = false) :
    BaseScreen
