/*
 * Immutable state for a flow result screen: its texts, status and action buttons, plus an
 * operators flag that defaults to false.
 */
package com.norretra.next.presentation.flowAfterPromo.resultstatus

import com.norretra.next.presentation.common.successerror.ActionBtn

data class FlowResultState(
    val title: String,
    val description: String,
    val status: FlowScreenStatus,
    val actionBtns: List<ActionBtn>,
    val showOperators: Boolean = false
)
