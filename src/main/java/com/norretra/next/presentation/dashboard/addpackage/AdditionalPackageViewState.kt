/*
 * Holds the screen's only state, the optional title, products and balances, which start as
 * Resource.Empty until the argument is read.
 */
package com.norretra.next.presentation.dashboard.addpackage

import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.dashboard.Balance
import com.norretra.next.presentation.dashboard.ProductData

data class AdditionalPackageViewState(
    val productsRes: Resource<Triple<String?, List<ProductData>, List<Balance>>> =
        Resource.Empty
)
