/*
 * Auto-payment kinds, mapped by @Json to the wire strings "monthly" and "low_balance".
 */
package com.norretra.next.data

import com.squareup.moshi.Json

enum class AutoPaymentType {
  @Json(name = "monthly")
  MONTHLY,
  @Json(name = "low_balance")
  LOW_BALANCE
}
