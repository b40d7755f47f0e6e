/*
 * Adapts events and user properties to Firebase Analytics: an event's toGtm map plus its type pair
 * is copied into a Bundle of string values and logged under the event's name.
 */
package com.norretra.next.environment.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsService(val analytics: FirebaseAnalytics) : AnalyticsService {
    override fun push(ev: Event) {
        val dataMap: MutableMap<String, String> = ev.toGtm()
        // This runs after toGtm, so the type pair overrides any "event" key the event set itself.
        dataMap.putAll(mapOf(ev.type.eventName))

        val fbBundle = Bundle()
        dataMap.entries.forEach { fbBundle.putString(it.key, it.value) }
        analytics.logEvent(ev.name.name, fbBundle)
    }

    override fun setUserProperty(userProperty: UserProperty) {
        analytics.setUserProperty(userProperty.name, userProperty.value)
    }
}
