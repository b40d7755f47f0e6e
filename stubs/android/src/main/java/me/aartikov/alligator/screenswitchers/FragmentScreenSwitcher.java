// Stand-in for me.aartikov.alligator (not served): switches between screens kept side by side in one fragment
// container (one fragment per screen class, detached while another is shown) and tells which fragment is current.
package me.aartikov.alligator.screenswitchers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.aartikov.alligator.Screen;
import me.aartikov.alligator.ScreenResolver;
import me.aartikov.alligator.animations.AnimationData;
import me.aartikov.alligator.navigationfactories.NavigationFactory;

public class FragmentScreenSwitcher {
    private static final String TAG_PREFIX = "me.aartikov.alligator.SWITCHER_";

    private final NavigationFactory navigationFactory;
    private final FragmentManager fragmentManager;
    private final int containerId;

    public FragmentScreenSwitcher(@NonNull NavigationFactory navigationFactory,
                                  @NonNull FragmentManager fragmentManager, int containerId) {
        this.navigationFactory = navigationFactory;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public FragmentManager getFragmentManager() { return fragmentManager; }

    public int getContainerId() { return containerId; }

    /**
     * Shows the fragment of screen in the container: the one kept for its class when it holds an equal screen,
     * otherwise a new one. The fragment shown before is detached (kept, with its state).
     */
    public void switchTo(@NonNull Screen screen, @Nullable AnimationData animationData) {
        Fragment current = getCurrentFragment();
        if (current != null && screen.equals(ScreenResolver.getScreenOrNull(current))) return;
        String tag = TAG_PREFIX + containerId + "_" + screen.getClass().getName();
        Fragment kept = fragmentManager.findFragmentByTag(tag);
        if (kept != null && kept.isRemoving()) kept = null;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (current != null && current != kept) transaction.detach(current);
        if (kept != null && screen.equals(ScreenResolver.getScreenOrNull(kept))) {
            transaction.attach(kept);
        } else {
            if (kept != null) transaction.remove(kept);
            Fragment fragment = navigationFactory.createFragment(screen);
            if (fragment == null) {
                throw new IllegalArgumentException("No fragment is registered for " + screen.getClass().getName());
            }
            transaction.add(containerId, fragment, tag);
        }
        transaction.commitNow();
    }

    /** The fragment now shown in the container (the last added one that is neither detached, hidden nor removed). */
    @Nullable
    public Fragment getCurrentFragment() {
        if (fragmentManager.isDestroyed()) return null;
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.getId() == containerId && !fragment.isRemoving()
                    && !fragment.isDetached() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }
}
