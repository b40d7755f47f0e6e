/*
 * Chat message model in which channel_id and from_client have defaults, while body and created
 * must be given.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class MessageChat(
    val channel_id: Int = 16784,
    val body:String,
    val from_client: IdHolder= IdHolder(),
    val created: Date
)
