/*
 * Contract for analytics back ends: logging events and setting user properties.
 */
package com.norretra.next.environment.analytics

interface AnalyticsService {
    fun push(ev: Event)
    fun setUserProperty(userProperty: UserProperty)
}
