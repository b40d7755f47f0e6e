/*
 * Screen state; detailData stays Loading until the zipped load succeeds.
 */
package com.norretra.next.presentation.history.detailInformation

import com.norretra.next.framework.data.Resource

data class DetailInformationViewState(
    val detailData: Resource<DetailData> = Resource.Loading,
)
