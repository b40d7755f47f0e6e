/*
 * Screen state: the permission result stays Loading until a grant is recorded.
 */
package com.norretra.next.presentation.payment.scancard

import com.norretra.next.framework.data.Resource

data class ScanCardViewState(
    val permissionGranted: Resource<Boolean> = Resource.Loading
)
