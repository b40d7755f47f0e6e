/*
 * Holds the screen's delivery data, which starts Empty until the screen argument arrives.
 */
package com.norretra.next.presentation.flowAfterPromo.delivery

import com.norretra.next.framework.data.Resource

data class DeliveryInfoViewState(
    val deliveryInfo: Resource<DeliveryData> = Resource.Empty
)
