/*
 * Holds the content of one result screen: its text, its outcome and its action buttons.
 */
package com.norretra.next.presentation.common.successerror

data class SuccessErrorState(val title: String, val description: String, val status: ScreenStatus, val actionBtns: List<ActionBtn>)
