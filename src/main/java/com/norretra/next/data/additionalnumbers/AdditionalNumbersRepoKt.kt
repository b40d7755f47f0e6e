/*
 * Maps true to 1 and false to 0 for use in database columns.
 */
package com.norretra.next.data.additionalnumbers

fun Boolean.toDatabaseBoolean() = if(this) 1 else 0
