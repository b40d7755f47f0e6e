/*
 * Groups three nullable Balance values for internet, calls and sms.
 */
package com.norretra.next.data

data class Groups(
    val internet: Balance?,
    val calls: Balance?,
    val sms: Balance?
)
