/*
 * Holds the screen's data, which stays Loading until the argument arrives.
 */
package com.norretra.next.presentation.common.successerror

import com.norretra.next.framework.data.Resource

data class SuccessErrorViewState(
    val data: Resource<SuccessErrorState> = Resource.Loading
)
