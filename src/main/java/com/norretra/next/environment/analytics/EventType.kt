/*
 * Each type carries the "event" pair merged into every logged event's parameters.
 */
package com.norretra.next.environment.analytics

enum class EventType(val eventName: Pair<String, String>) {
    Ui(EVENT_UI_PAIR),
    Screen(EVENT_SCREEN_PAIR)
}
