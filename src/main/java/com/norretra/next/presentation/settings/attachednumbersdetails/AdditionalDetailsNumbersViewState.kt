/*
 * Screen state holding the additional-number resource, which starts as Resource.Loading.
 */
package com.norretra.next.presentation.settings.attachednumbersdetails

import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.dashboard.numberpicker.AdditionalNumbers

data class AdditionalDetailsNumbersViewState(
        val options: Resource<AdditionalNumbers> = Resource.Loading
)
