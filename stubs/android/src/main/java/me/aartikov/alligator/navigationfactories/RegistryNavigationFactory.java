// Stand-in for me.aartikov.alligator (not served): the registry the app's GeneratedNavigationFactory extends,
// calling registerFragment(XScreen.class, XFragment.class) for every screen.
package me.aartikov.alligator.navigationfactories;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import me.aartikov.alligator.Screen;
import me.aartikov.alligator.ScreenResolver;

/**
 * Maps Screen classes to Fragment classes by exact class; createFragment builds the fragment
 * through its no-argument constructor, stores the screen in its arguments, and gives null when the
 * class is unregistered.
 */
public class RegistryNavigationFactory implements NavigationFactory {
    private final Map<Class<? extends Screen>, Class<? extends Fragment>> fragments = new HashMap<>();

    public <S extends Screen> void registerFragment(@NonNull Class<S> screenClass,
                                                    @NonNull Class<? extends Fragment> fragmentClass) {
        fragments.put(screenClass, fragmentClass);
    }

    @Nullable
    @Override
    public Class<? extends Fragment> getFragmentClass(@NonNull Class<? extends Screen> screenClass) {
        return fragments.get(screenClass);
    }

    @Nullable
    @Override
    public Fragment createFragment(@NonNull Screen screen) {
        Class<? extends Fragment> fragmentClass = fragments.get(screen.getClass());
        if (fragmentClass == null) return null;
        Fragment fragment;
        try {
            fragment = fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't create " + fragmentClass.getName()
                    + ": a fragment needs a public no-argument constructor", e);
        }
        Bundle arguments = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        ScreenResolver.putScreen(arguments, screen);
        fragment.setArguments(arguments);
        return fragment;
    }
}
