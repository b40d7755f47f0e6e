/*
 * Holds the invite screen's error text; an empty string means there is no error to show.
 */
package com.norretra.next.presentation.invites.inputInvite

data class InviteInputViewState(var errorMsg: String = "")
