/*
 * Named string user property; push forwards it to dataLayer's setUserProperty.
 */
package com.norretra.next.environment.analytics

interface UserProperty {
    val name: String
    val value: String

    fun push() { dataLayer.setUserProperty(this) }
}
