/*
 * Holds a named value and unit, with an optional period and currency.
 */
package com.norretra.next.data

data class Call(val name: String, val value: String, val unit: String, val period: String?, val currency: String?)
