package com.norretra.next.presentation.contacts.recyclermodels

import androidx.annotation.DrawableRes

/**
 * One button of a contacts card: its text, an optional second line (such as the phone number) and
 * an optional icon drawn before the text.
 */
data class ActionBtn(
    val title: String,
    val subtitle: String? = null,
    @DrawableRes val leftIcon: Int? = null,
    val onClick: () -> Unit
)
