/*
 * Carries one required boolean default flag, and Moshi generates its JSON adapter.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardDefault(
    val default: Boolean
)
