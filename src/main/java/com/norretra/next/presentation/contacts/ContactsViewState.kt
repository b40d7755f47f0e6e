package com.norretra.next.presentation.contacts

/**
 * The contacts list is static, so the screen keeps no state.
 */
class ContactsViewState
