// Stand-in for me.aartikov.alligator (not served): chooses the animation of each stack transition.
package me.aartikov.alligator.animations.providers;

import androidx.annotation.Nullable;

import me.aartikov.alligator.Screen;
import me.aartikov.alligator.TransitionType;
import me.aartikov.alligator.animations.AnimationData;
import me.aartikov.alligator.animations.TransitionAnimation;

/**
 * Gives the animation for one transition from its type, screen classes and extra data.
 */
public interface TransitionAnimationProvider {
    TransitionAnimation getAnimation(TransitionType transitionType, @Nullable Class<? extends Screen> screenClassFrom,
                                     @Nullable Class<? extends Screen> screenClassTo, boolean isActivity,
                                     @Nullable AnimationData animationData);
}
