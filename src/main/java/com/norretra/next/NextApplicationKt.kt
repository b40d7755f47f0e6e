/*
 * Holds the notification channel id that NextApplication uses to create its channel.
 */
package com.norretra.next

const val NEXT_DEFAULT_NOTIFICATION_CHANNEL = "NEXT_DEFAULT_CHANNEL"
