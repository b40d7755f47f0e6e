/*
 * Pairs an integer progress value with the string it is for.
 */
package com.norretra.next.presentation.history

data class ProgressData(
    val progress: Int,
    val progressFor: String
)
