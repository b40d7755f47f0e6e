/*
 * Parcelable screen key with a title, a list of products and the current balances; @Parcelize
 * writes both lists element by element.
 */
package com.norretra.next.presentation

import com.norretra.next.presentation.dashboard.Balance
import com.norretra.next.presentation.dashboard.ProductData
import kotlinx.android.parcel.Parcelize

@Parcelize
class AdditionalPackageScreen(
    val title: String,
    val products: List<ProductData>,
    val current: List<Balance>
) :
    BaseScreen
