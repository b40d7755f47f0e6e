/*
 * A cost-notification setting with an on/off flag and a threshold; id defaults to 1.
 */
package com.norretra.next.data

data class NotificationOfCostsEntity(
        val isOn: Boolean,
        val threshold: Int,
        val id: Int = 1)
