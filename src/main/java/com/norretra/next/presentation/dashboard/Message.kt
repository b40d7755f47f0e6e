/*
 * A dashboard message's text and the kind that decides its styling.
 */
package com.norretra.next.presentation.dashboard

data class Message(
    val text: String,
    val type: MessageType
)
