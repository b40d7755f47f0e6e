/*
 * Carries the tab's service list as a Resource, starting as Loading until a list arrives.
 */
package com.norretra.next.presentation.tariffs.servicestab

import com.norretra.next.data.ServiceEntity
import com.norretra.next.framework.data.Resource

data class ServicesTabViewState(
        val data: Resource<List<ServiceEntity>> = Resource.Loading
)
