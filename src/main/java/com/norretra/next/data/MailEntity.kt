/*
 * Room entity holding one mail string, keyed by an id that defaults to 1.
 */
package com.norretra.next.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MailEntity(
    val mail:String,
    @PrimaryKey val id:Int=1
)
