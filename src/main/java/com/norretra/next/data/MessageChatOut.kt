/*
 * Same fields and defaults as MessageChat, but with no created field.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageChatOut(
    val channel_id: Int = 16784,
    val body:String,
    val from_client: IdHolder= IdHolder()
)
