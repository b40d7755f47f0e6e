/*
 * Screen state for the notifications list, which starts as Loading until a successful load stores
 * the list as Success.
 */
package com.norretra.next.presentation.notifications

import com.norretra.next.data.notifications.NotificationRes
import com.norretra.next.framework.data.Resource

data class NotificationsViewState(
  val notifications: Resource<List<NotificationRes>> = Resource.Loading
)
