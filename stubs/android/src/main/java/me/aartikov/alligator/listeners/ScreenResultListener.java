// Stand-in for me.aartikov.alligator (not served): receives the result of the screen that was closed.
package me.aartikov.alligator.listeners;

import androidx.annotation.Nullable;

import me.aartikov.alligator.Screen;
import me.aartikov.alligator.ScreenResult;

public interface ScreenResultListener {
    /** @param screenClass the class of the screen that returned the result */
    void onScreenResult(Class<? extends Screen> screenClass, @Nullable ScreenResult result);
}
