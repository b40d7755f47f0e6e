/*
 * Analytics event; push hands it to dataLayer, and toGtm defaults to a fresh empty map that
 * callers add to.
 */
package com.norretra.next.environment.analytics

import android.os.Bundle

interface Event {
    val type: EventType
    val name: EventName

    fun push() { dataLayer.push(this) }
    fun toGtm(): MutableMap<String, String> { return mutableMapOf() }
    fun toFirebase() = Bundle()
}
