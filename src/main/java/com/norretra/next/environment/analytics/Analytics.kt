/*
 * Entry points for analytics: events and user properties push themselves through dataLayer, one
 * shared FirebaseAnalyticsService, while setUserId calls Firebase directly; helpers turn names and
 * labels into key/value pairs.
 */
package com.norretra.next.environment.analytics

import com.norretra.next.NextApplication
import com.google.firebase.analytics.FirebaseAnalytics

private const val EVENT_UI = "ui"
private const val EVENT_SCREEN = "screen"
private const val EVENT_NAME = "eventName"
private const val EVENT_LABEL = "eventLabel"

internal val EVENT_UI_PAIR = "event" to EVENT_UI
internal val EVENT_SCREEN_PAIR = "event" to EVENT_SCREEN

/**
 * Created when this file's properties first initialize, so NextApplication.instance must already
 * be set by then.
 */
private val fbAnalytics: FirebaseAnalyticsService =
    FirebaseAnalyticsService(FirebaseAnalytics.getInstance(NextApplication.instance))

val dataLayer: FirebaseAnalyticsService get() = fbAnalytics

fun sendEvent(event: Event) {
    event.push()
}

fun setUserPropery(userProperty: UserProperty) {
    userProperty.push()
}

fun setUserId(userId: String?) {
    fbAnalytics.analytics.setUserId(userId)
}

/**
 * Looks up the text of a string resource id through the application, so name must be a valid
 * string resource.
 */
fun EventName(name: Int): EventName
    = EventName(NextApplication.instance.getString(name))

fun EventName.asGtmPair(): Pair<String, String> =
    EVENT_LABEL to name

fun EventLabel.asGtmPair(): Pair<String, String> =
    EVENT_LABEL to label
