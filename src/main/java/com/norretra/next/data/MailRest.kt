/*
 * JSON body carrying one mail string, with a Moshi adapter requested for it.
 */
package com.norretra.next.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MailRest(
    val mail:String
)
