package com.norretra.next.data

import com.squareup.moshi.JsonClass

/**
 * Represents the payload for logging in without authentication.
 *
 * @property phone The phone number associated with the account.
 * @property token A token for verifying the login request.
 */
@JsonClass(generateAdapter = true)
data class LoginWithoutAuthRest(
    val phone: String,
    val token: String
)
