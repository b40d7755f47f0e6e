/*
 * Holds one chat message with its attachment, timestamp, text and type; by default it is sent, not
 * cached and has sequence 0.
 */
package com.norretra.next.data

data class MessageEntity(val id: String,
                         val sequentialId: Int = 0,
                         val attachment: Attachment?,
                         val date: Long,
                         val text: String,
                         val type: String,
                         val sent: Boolean = true,
                         val cached: Boolean = false,
                         val opName: String = "Оператор")
