/*
 * Plain record with ids, type, optional text, a read value and creation date.
 */
package com.norretra.next.data

import java.util.Date

data class DataItem(
		val read: Int,
		val type: String,
		val clientId: Int,
		val created: Date,
		val id: Int,
		val text: String?,
		val channelId: Int)
