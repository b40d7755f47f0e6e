/*
 * Holds nullable base and remain amounts with a required unit string.
 */
package com.norretra.next.data

data class Balance(val base: Float?, val remain: Float?, val unit: String)
