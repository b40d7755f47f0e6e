/*
 * Supplies the transition animation for screen changes to the alligator navigation library. It
 * ignores the source and target screen classes, the activity flag and the animation data.
 */
package com.norretra.next.presentation

import com.norretra.next.R

import me.aartikov.alligator.Screen
import me.aartikov.alligator.TransitionType
import me.aartikov.alligator.animations.AnimationData
import me.aartikov.alligator.animations.SimpleTransitionAnimation
import me.aartikov.alligator.animations.TransitionAnimation
import me.aartikov.alligator.animations.providers.TransitionAnimationProvider

class SimpleTransitionAnimationProvider: TransitionAnimationProvider {
    override fun getAnimation(
        transitionType: TransitionType?,
        screenClassFrom: Class<out Screen>?,
        screenClassTo: Class<out Screen>?,
        isActivity: Boolean,
        animationData: AnimationData?
    ): TransitionAnimation {
        // Every transition type, including a null one, maps to the same fade-in and fade-out pair,
        // so reset, back and forward transitions look alike.
        return when(transitionType){
            TransitionType.RESET, TransitionType.BACK, TransitionType.FORWARD -> {
                SimpleTransitionAnimation(R.anim.abc_fade_in, R.anim.abc_fade_out)
            }
            else -> SimpleTransitionAnimation(R.anim.abc_fade_in, R.anim.abc_fade_out)
        }
    }
}
