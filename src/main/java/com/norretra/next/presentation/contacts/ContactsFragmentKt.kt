/*
 * Holds the deep-link URI constants for the contacts screen; openMessanger receives viberUri.
 */
@file:JvmName("ContactsFragmentKt")

package com.norretra.next.presentation.contacts

const val viberUri =  "viber://pa/?chatURI=nextmobile1"

const val telegramUri =  "tg://resolve/?domain=NextMobile_bot"
