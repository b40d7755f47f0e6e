package com.norretra.next.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents an invite link with its display text and amount.
 *
 * @property linkText The text to be displayed for the invite link.
 * @property amount The amount associated with the invite.
 */
@JsonClass(generateAdapter = true)
data class Invites(
    @Json(name = "link_text") val linkText: String,
    val amount: String,
)
