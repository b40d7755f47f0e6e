/*
 * Holds the attached-number list, which stays Loading until the view model maps the first
 * emission.
 */
package com.norretra.next.presentation.settings.attachednumbers

import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.dashboard.numberpicker.AdditionalNumbers

data class AdditionalNumbersViewState(
    val options: Resource<List<AdditionalNumbers>> = Resource.Loading
)
