/*
 * Screen state for the promo list; each part stays Loading until PromoViewModel fills it.
 */
package com.norretra.next.presentation.promo

import com.norretra.next.framework.data.Resource

data class PromoViewState(
    val data: Resource<List<PromoCode>> = Resource.Loading,
    val permissionGranted: Resource<Boolean> = Resource.Loading,
    val tariff: Resource<String> = Resource.Loading
)
