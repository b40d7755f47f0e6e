/*
 * Fixed user properties for push and geolocation service state; each maps its Boolean to "enabled"
 * or "disabled" under its own property name.
 */
package com.norretra.next.environment.analytics

sealed class UserSettings: UserProperty {

    class PushEnabled(isEnabled: Boolean) : UserSettings() {
        override val name: String = "push_services"
        override val value: String = if (isEnabled) "enabled" else "disabled"
    }

    class GeoLocationEnabled(isEnabled: Boolean) : UserSettings() {
        override val name: String = "geolocation_services"
        override val value: String = if (isEnabled) "enabled" else "disabled"
    }

}
