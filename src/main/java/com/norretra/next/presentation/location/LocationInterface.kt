package com.norretra.next.presentation.location

import android.location.Location

/**
 * Supplies a single device location to callers that suspend until it arrives.
 */
interface LocationInterface {
    suspend fun getLocation(): Location
}
