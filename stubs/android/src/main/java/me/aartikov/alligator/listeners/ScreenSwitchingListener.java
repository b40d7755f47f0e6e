// Stand-in for me.aartikov.alligator (not served): told after the navigator switched screens with a screen switcher.
package me.aartikov.alligator.listeners;

import me.aartikov.alligator.Screen;

public interface ScreenSwitchingListener {
    void onScreenSwitched(Screen screenFrom, Screen screenTo);
}
