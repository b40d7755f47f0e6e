/*
 * Wraps the event name that FirebaseAnalyticsService passes to logEvent.
 */
package com.norretra.next.environment.analytics

class EventName(val name: String)
