/*
 * Settings events, typed Ui by default; AppLaunch and SecondOpen log under fixed names and reuse
 * the name as label, while Screen takes any name and is typed Screen.
 */
package com.norretra.next.environment.analytics

sealed class Settings : Event {

    abstract override val name: EventName
    override val type = EventType.Ui


    class AppLaunch : Settings() {
        override val name = EventName("app_launch")
        /**
         * Built from name, which its earlier declaration guarantees is set before this initializer
         * runs.
         */
        val eventLabel = EventLabel(name.name)

        override fun toGtm(): MutableMap<String, String> = mutableMapOf(eventLabel.asGtmPair())
    }

    class SecondOpen : Settings() {
        override val name = EventName("second_open")
        val eventLabel = EventLabel(name.name)

        override fun toGtm(): MutableMap<String, String> = mutableMapOf(eventLabel.asGtmPair())
    }

    class Screen(override val name: EventName) : Settings() {
        override val type = EventType.Screen
    }

}
