/*
 * Stored form of an additional number, with a flag for whether it is the current one.
 */
package com.norretra.next.data.additionalnumbers

data class AdditionalNumbersEntity(
    val additionalName: String,
    val phone: String,
    val token: String,
    val current: Boolean
)
