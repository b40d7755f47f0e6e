/*
 * Models one notification read from JSON; the Json annotations map snake_case wire keys to
 * properties, message alone may be null, and isRead alone is mutable.
 */
package com.norretra.next.data.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class NotificationRes(
    @Json(name = "created_at")
    val createdAt: Date,
    val deeplink: String,
    val id: Int,
    @Json(name = "is_read")
    var isRead: Boolean,
    val message: String?,
    @Json(name = "notification_type")
    val notificationType: NotificationType,
    val title: String
)
