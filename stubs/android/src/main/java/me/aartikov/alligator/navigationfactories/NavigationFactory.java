// Stand-in for me.aartikov.alligator (not served): maps Screen classes to the Fragments that show them.
package me.aartikov.alligator.navigationfactories;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import me.aartikov.alligator.Screen;

public interface NavigationFactory {
    /** The Fragment class registered for screenClass, or null when there is none. */
    @Nullable
    Class<? extends Fragment> getFragmentClass(@NonNull Class<? extends Screen> screenClass);

    /** A new Fragment for screen that carries the screen in its arguments, or null when none is registered. */
    @Nullable
    Fragment createFragment(@NonNull Screen screen);
}
