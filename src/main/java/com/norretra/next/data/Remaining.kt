/*
 * Wraps a single Groups value and carries no serialization annotations.
 */
package com.norretra.next.data

data class Remaining(
    val groups: Groups,
)
