/*
 * Payment notification kinds, mapped by Moshi to lowercase names in JSON.
 */
package com.norretra.next.data

import com.squareup.moshi.Json

enum class PaymentNotificationType {
    @Json(name = "positive") POSITIVE,
    @Json(name = "soon") SOON,
    @Json(name = "tomorrow") TOMORROW,
    @Json(name = "overdue") OVERDUE
}
