/*
 * Carries the notification switch state and threshold amount shown on screen.
 */
package com.norretra.next.presentation.settings.notificationofcosts

data class NotificationOfCostsData (
    val isOn : Boolean,
    val threshold : Int)
