/*
 * Network response for instructions, carrying the ordered step list.
 */
package com.norretra.next.data.instructions

data class InstructionsRes(
    val steps: List<Step>
)
