/*
 * Holds the packages screen state as a Resource, starting at Resource.Loading until a result
 * replaces it. The parcelable payload carries tariff, balances, products and an update text that
 * defaults to empty.
 */
package com.norretra.next.presentation.dashboard.packagesrussia

import android.os.Parcelable
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.dashboard.Balance
import com.norretra.next.presentation.dashboard.ProductData
import kotlinx.android.parcel.Parcelize

data class PackagesInRussiaViewState (
    val data: Resource<PackagesInRussia> = Resource.Loading
) {
     @Parcelize
     data class PackagesInRussia (
        val tariff: TariffData,
        val balances: List<Balance>,
        val packagesUpdate: String = "",
        val products: List<ProductData>
    ): Parcelable
}
