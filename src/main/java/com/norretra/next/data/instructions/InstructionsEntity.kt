/*
 * Stored instructions record: the step list plus an id defaulting to 1.
 */
package com.norretra.next.data.instructions

data class InstructionsEntity(

    val products: List<Step>,

    val id: Int = 1
)
