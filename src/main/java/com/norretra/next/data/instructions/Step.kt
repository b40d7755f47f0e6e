/*
 * One instruction step: an image string and its description text.
 */
package com.norretra.next.data.instructions

data class Step(
    val image: String,
    val description: String
)
