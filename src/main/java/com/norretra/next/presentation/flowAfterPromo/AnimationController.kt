/*
 * Holds the current animation step, starting at the first stepList value; toStep accepts any
 * float.
 */
package com.norretra.next.presentation.flowAfterPromo

import javax.inject.Inject

class AnimationController @Inject constructor() {
    var currentStep = stepList[0]

    fun toStep(step: Float) {
        currentStep = step
    }

    companion object {
        val stepList = listOf(0f, 0.13f, 0.35f, 0.44f, 0.58f, 1f)
    }
}
