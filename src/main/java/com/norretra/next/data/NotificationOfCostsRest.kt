/*
 * Holds a cost notification on/off switch and its integer threshold.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationOfCostsRest(val isOn: Boolean, val threshold: Int)
