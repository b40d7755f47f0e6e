/*
 * Four required string fields: start and end dates, email, file type.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetailRest(
    val start_date: String,
    val end_date: String,
    val email: String,
    val file_type: String
)
