/*
 * Holds a required numeric status and an optional application value.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteRequestRest(val status: Long, val application: Long?)
