/*
 * Describes one operation with its time, amount and type as text, and optional icon detail and
 * country.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class OperationRest(val time: Date, val name: String, val description: String,
                         val type:String, val amount:String, val icon:String,
                         val icon_detail:String?, val country:String?
)
