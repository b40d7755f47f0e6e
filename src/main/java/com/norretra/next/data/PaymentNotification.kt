/*
 * Pairs the text of a payment notification with its kind.
 */
package com.norretra.next.data

data class PaymentNotification(
    val notification: String,
    val type: PaymentNotificationType,
)
