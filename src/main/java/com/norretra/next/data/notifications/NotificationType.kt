/*
 * Maps each notification kind to its JSON string through Json annotations. OTHER matches only the
 * literal "other", and no fallback for unlisted strings is declared here.
 */
package com.norretra.next.data.notifications

import com.squareup.moshi.Json

enum class NotificationType {
    @Json(name = "run_out_of_money")
    RUN_OUT_MONEY,
    @Json(name = "number_is_blocked")
    BLOCKED_NUMBER,
    @Json(name = "traffic_limit_end")
    TRAFFIC_LIMIT,
    @Json(name = "charge_subscription_fee")
    CHARGE_SUBSCRIPTION_FEE,
    @Json(name = "package_limit_end")
    PACKAGE_LIMIT_END,
    @Json(name = "balance_replenished")
    BALANCE_REPLENISHED,
    @Json(name = "email_required")
    EMAIL,
    @Json(name = "other")
    OTHER
}
