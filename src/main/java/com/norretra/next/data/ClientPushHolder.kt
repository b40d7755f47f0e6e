/*
 * Pairs a client id with a push token, mapped to the "client_id" and "push_token" JSON keys.
 */
package com.norretra.next.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientPushHolder(@Json(name = "client_id")val clientId: String, @Json(name = "push_token")val pushToken: String)
