/*
 * Delivery status: courier and date may be null, time and address are required, and every Courier
 * field is nullable.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryStatusInfo(
    val courier: Courier?,
    val date: String?,
    val time: String,
    val address: String
) {
    data class Courier(
        val name: String?,
        val photo: String?,
        val contacts: String?
    )
}
