/*
 * Lists the service states, each read from and written to JSON as its lowercase @Json name.
 */
package com.norretra.next.data

import com.squareup.moshi.Json

enum class ServiceStatus {
    @Json(name = "on")
    ON,

    @Json(name = "off")
    OFF,

    @Json(name = "activating")
    ACTIVATING,

    @Json(name = "deactivating")
    DEACTIVATING
}
