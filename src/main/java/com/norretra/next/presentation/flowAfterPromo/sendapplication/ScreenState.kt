/*
 * Describes how one step of the application flow is displayed: resource ids for its titles, hint
 * and button text, its inputs, and the gradient container's look.
 */
package com.norretra.next.presentation.flowAfterPromo.sendapplication

import com.norretra.next.R
import com.norretra.next.presentation.customViews.ExpandableLayout

data class ScreenState(
    val type: ScreenStateType,
    var previousScreenTitle: Int = R.string.empty,
    val currentScreenTitle: Int,
    val hintMessage: Int = R.string.empty,
    val inputs: List<Input>,
    val nextScreenText: Int,
    val isNextStepsWhiteBtns: Boolean = false,
    val gradientContainerState: ExpandableLayout.State = ExpandableLayout.State.EXPANDED,
    val gradientContainerDrawable: Int = R.drawable.sms_enter_copy_9,
    val titleVisible: Boolean = true
)
