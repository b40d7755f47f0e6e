/*
 * Package period kinds, read and written as daily or monthly.
 */
package com.norretra.next.data

import com.squareup.moshi.Json

enum class PackagePeriodType{
    @Json(name = "daily")
    DAILY,

    @Json(name = "monthly")
    MONTHLY
}
