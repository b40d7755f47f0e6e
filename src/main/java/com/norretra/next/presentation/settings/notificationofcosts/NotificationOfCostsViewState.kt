/*
 * Screen state whose data stays Loading until the view model maps a repository emission.
 */
package com.norretra.next.presentation.settings.notificationofcosts

import com.norretra.next.framework.data.Resource

data class NotificationOfCostsViewState constructor(
    val data: Resource<NotificationOfCostsData> = Resource.Loading
)
