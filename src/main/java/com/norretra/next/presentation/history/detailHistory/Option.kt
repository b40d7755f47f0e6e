/*
 * A filter choice: matched entry type, title, optional icon, selection.
 */
package com.norretra.next.presentation.history.detailHistory

data class Option(
    val historyType: String,
    val title: String,
    val icon: String?,
    var selected: Boolean = false
)
