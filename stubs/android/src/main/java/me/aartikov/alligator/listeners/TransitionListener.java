// Stand-in for me.aartikov.alligator (not served): told after every stack command the navigator runs.
package me.aartikov.alligator.listeners;

import me.aartikov.alligator.Screen;
import me.aartikov.alligator.TransitionType;

public interface TransitionListener {
    void onScreenTransition(TransitionType transitionType, Class<? extends Screen> screenClassFrom,
                            Class<? extends Screen> screenClassTo, boolean animated);
}
